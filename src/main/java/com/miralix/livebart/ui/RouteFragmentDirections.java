/*
 * Navigation directions from the route screen. Two actions carry a single string argument, two
 * carry none, and the global select and search actions are forwarded to NavGraphDirections. Each
 * argument-carrying action is its own NavDirections class: it keeps the argument in a private map,
 * copies it into a fresh Bundle when asked, and bases equality and hashing on the argument value
 * and the action id.
 */
package com.miralix.livebart.ui;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.miralix.livebart.NavGraphDirections;
import com.miralix.livebart.R;

import java.util.HashMap;

public class RouteFragmentDirections {
  private RouteFragmentDirections() {
  }

  public static ActionRouteFragmentToTripPlannerSearchFragment actionRouteFragmentToTripPlannerSearchFragment(
      String stationSearch) {
    return new ActionRouteFragmentToTripPlannerSearchFragment(stationSearch);
  }

  public static ActionRouteFragmentToTripPlannerDestinationFragment actionRouteFragmentToTripPlannerDestinationFragment(
      String destinationSearch) {
    return new ActionRouteFragmentToTripPlannerDestinationFragment(destinationSearch);
  }

  /**
   * Actions without arguments need only their id, so ActionOnlyNavDirections is enough.
   */
  public static NavDirections actionRouteFragmentToTripDetailsFragment() {
    return new ActionOnlyNavDirections(R.id.action_routeFragment_to_tripDetailsFragment);
  }

  public static NavDirections actionRouteFragmentToSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_routeFragment_to_settingsFragment);
  }

  public static NavGraphDirections.SelectStation selectStation(String stationCode) {
    return NavGraphDirections.selectStation(stationCode);
  }

  public static NavGraphDirections.SearchStation searchStation(String stationSearch) {
    return NavGraphDirections.searchStation(stationSearch);
  }

  /**
   * Instances come only from the static factory, which always stores the stationSearch key,
   * possibly with a null value.
   */
  public static class ActionRouteFragmentToTripPlannerSearchFragment implements NavDirections {
    /**
     * Raw map keyed by argument name; values are read back with a cast to String.
     */
    private final HashMap arguments = new HashMap();

    private ActionRouteFragmentToTripPlannerSearchFragment(String stationSearch) {
        arguments.put("stationSearch", stationSearch);
    }

    /**
     * Returns this so calls can be chained after the factory.
     */
    public ActionRouteFragmentToTripPlannerSearchFragment setStationSearch(String stationSearch) {
        arguments.put("stationSearch", stationSearch);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle on each call, so changing one returned bundle does not affect this object or
      // later bundles.
      Bundle __result = new Bundle();
      // The key is always present because the constructor stores it, so a null search is still
      // written, as a null string.
      if (arguments.containsKey("stationSearch")) {
        String stationSearch = (String) arguments.get("stationSearch");
        __result.putString("stationSearch", stationSearch);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_routeFragment_to_tripPlannerSearchFragment;
    }

    @SuppressWarnings("unchecked")
    public String getStationSearch() {
      return (String) arguments.get("stationSearch");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionRouteFragmentToTripPlannerSearchFragment that = (ActionRouteFragmentToTripPlannerSearchFragment) object;
      // Checks key presence, then the value with null-safe equality, then the action id; two
      // instances with null searches are equal.
      if (arguments.containsKey("stationSearch") != that.arguments.containsKey("stationSearch")) {
          return false;
      }
      if (getStationSearch() != null ? !getStationSearch().equals(that.getStationSearch()) : that.getStationSearch() != null) {
          return false;
      }
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Consistent with equals, so equal objects give equal hashes. With a null search: 31 × 1 + 0
      // = 31, then 31 × 31 + actionId = 961 + actionId.
      result = 31 * result + (getStationSearch() != null ? getStationSearch().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Gives the action id and the argument, printing "null" for a null search.
      return "ActionRouteFragmentToTripPlannerSearchFragment(actionId=" + getActionId() + "){"
          + "stationSearch=" + getStationSearch()
          + "}";
    }
  }

  /**
   * Same structure as the search action, for the destinationSearch argument and its own action id.
   */
  public static class ActionRouteFragmentToTripPlannerDestinationFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionRouteFragmentToTripPlannerDestinationFragment(String destinationSearch) {
        arguments.put("destinationSearch", destinationSearch);
    }

    public ActionRouteFragmentToTripPlannerDestinationFragment setDestinationSearch(String destinationSearch) {
        arguments.put("destinationSearch", destinationSearch);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("destinationSearch")) {
        String destinationSearch = (String) arguments.get("destinationSearch");
        __result.putString("destinationSearch", destinationSearch);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_routeFragment_to_tripPlannerDestinationFragment;
    }

    @SuppressWarnings("unchecked")
    public String getDestinationSearch() {
      return (String) arguments.get("destinationSearch");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionRouteFragmentToTripPlannerDestinationFragment that = (ActionRouteFragmentToTripPlannerDestinationFragment) object;
      // Same order of checks as the search action: presence, null-safe value, action id.
      if (arguments.containsKey("destinationSearch") != that.arguments.containsKey("destinationSearch")) {
          return false;
      }
      if (getDestinationSearch() != null ? !getDestinationSearch().equals(that.getDestinationSearch()) : that.getDestinationSearch() != null) {
          return false;
      }
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Same formula as the search action: 961 + actionId when the value is null.
      result = 31 * result + (getDestinationSearch() != null ? getDestinationSearch().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionRouteFragmentToTripPlannerDestinationFragment(actionId=" + getActionId() + "){"
          + "destinationSearch=" + getDestinationSearch()
          + "}";
    }
  }
}

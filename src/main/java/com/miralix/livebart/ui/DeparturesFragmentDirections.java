/*
 * Lists each navigation action the departures screen can start and builds the object for it.
 * Actions without arguments return ActionOnlyNavDirections holding just an id; the trip-planner
 * action carries station and destination names and chooseStation carries a search term, each kept
 * in a map and copied into a Bundle on request. selectStation and searchStation pass straight to
 * NavGraphDirections. Equality and hashing of the argument-carrying actions cover every argument
 * plus the action id.
 */
package com.miralix.livebart.ui;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.miralix.livebart.NavGraphDirections;
import com.miralix.livebart.R;

import java.util.HashMap;

public class DeparturesFragmentDirections {
  private DeparturesFragmentDirections() {
  }

  public static NavDirections notifyNoLocation() {
    // Action with only an id; its arguments come back as an empty Bundle.
    return new ActionOnlyNavDirections(R.id.notify_no_location);
  }

  public static ChooseStation chooseStation(String searchTerm) {
    return new ChooseStation(searchTerm);
  }

  public static NavDirections actionHomeFragmentToFeedbackFragment2() {
    // These argument-free actions differ only in their id.
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_feedbackFragment2);
  }

  public static NavDirections actionHomeFragmentToAlertsFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_alertsFragment);
  }

  public static ActionHomeFragmentToTripPlannerFragment actionHomeFragmentToTripPlannerFragment(
      String stationName, String destinationName) {
    // Either name may be null; nothing here checks them.
    return new ActionHomeFragmentToTripPlannerFragment(stationName, destinationName);
  }

  public static NavDirections actionHomeFragmentToLiveMapFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_liveMapFragment);
  }

  public static NavDirections actionHomeFragmentToMoreFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_moreFragment);
  }

  public static NavGraphDirections.SelectStation selectStation(String stationSearch) {
    return NavGraphDirections.selectStation(stationSearch);
  }

  public static NavGraphDirections.SearchStation searchStation(String stationSearch) {
    return NavGraphDirections.searchStation(stationSearch);
  }

  public static class ActionHomeFragmentToTripPlannerFragment implements NavDirections {
    /**
     * Both keys are put by the constructor, so every instance holds them even when a value is
     * null.
     */
    private final HashMap arguments = new HashMap();

    private ActionHomeFragmentToTripPlannerFragment(String stationName, String destinationName) {
        this.arguments.put("stationName", stationName);
        this.arguments.put("destinationName", destinationName);
    }

    @SuppressWarnings("unchecked")
    public ActionHomeFragmentToTripPlannerFragment setStationName(String stationName) {
        this.arguments.put("stationName", stationName);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionHomeFragmentToTripPlannerFragment setDestinationName(String destinationName) {
        this.arguments.put("destinationName", destinationName);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Both names go into the Bundle under their own keys, nulls included.
      Bundle __result = new Bundle();
      if (arguments.containsKey("stationName")) {
        String stationName = (String) arguments.get("stationName");
        __result.putString("stationName", stationName);
      }
      if (arguments.containsKey("destinationName")) {
        String destinationName = (String) arguments.get("destinationName");
        __result.putString("destinationName", destinationName);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public String getStationName() {
      return (String) arguments.get("stationName");
    }

    @SuppressWarnings("unchecked")
    public String getDestinationName() {
      return (String) arguments.get("destinationName");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionHomeFragmentToTripPlannerFragment that = (ActionHomeFragmentToTripPlannerFragment) object;
      // Each argument must match in presence and in value, null-safely, before the action ids are
      // compared; any mismatch returns false at once.
      if (arguments.containsKey("stationName") != that.arguments.containsKey("stationName")) {
        return false;
      }
      if (getStationName() != null ? !getStationName().equals(that.getStationName()) : that.getStationName() != null) {
        return false;
      }
      if (arguments.containsKey("destinationName") != that.arguments.containsKey("destinationName")) {
        return false;
      }
      if (getDestinationName() != null ? !getDestinationName().equals(that.getDestinationName()) : that.getDestinationName() != null) {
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
      // Folds the two name hashes and the action id in order; with both names null this gives 31,
      // then 961, then 29791 plus the action id.
      result = 31 * result + (getStationName() != null ? getStationName().hashCode() : 0);
      result = 31 * result + (getDestinationName() != null ? getDestinationName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHomeFragmentToTripPlannerFragment(actionId=" + getActionId() + "){"
          + "stationName=" + getStationName()
          + ", destinationName=" + getDestinationName()
          + "}";
    }

    @Override
    public int getActionId() {
      // Fixed id shared by every instance; equals and hashCode both include it.
      return R.id.action_homeFragment_to_tripPlannerFragment;
    }
  }

  /**
   * Navigation to the choose_station destination carrying one argument, whose key is searchTerm,
   * unlike the stationSearch key of the select-station action in DefaultStationFragmentDirections.
   */
  public static class ChooseStation implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ChooseStation(String searchTerm) {
        this.arguments.put("searchTerm", searchTerm);
    }

    @SuppressWarnings("unchecked")
    public ChooseStation setSearchTerm(String searchTerm) {
        this.arguments.put("searchTerm", searchTerm);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always stores searchTerm, so this branch always runs and a null term is
      // passed on as null.
      if (arguments.containsKey("searchTerm")) {
        String searchTerm = (String) arguments.get("searchTerm");
        __result.putString("searchTerm", searchTerm);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public String getSearchTerm() {
      return (String) arguments.get("searchTerm");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ChooseStation that = (ChooseStation) object;
      if (arguments.containsKey("searchTerm") != that.arguments.containsKey("searchTerm")) {
        return false;
      }
      // Null-safe value check: two null terms are equal.
      if (getSearchTerm() != null ? !getSearchTerm().equals(that.getSearchTerm()) : that.getSearchTerm() != null) {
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
      // With a null term this yields 31 times 31, or 961, plus the action id.
      result = 31 * result + (getSearchTerm() != null ? getSearchTerm().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ChooseStation(actionId=" + getActionId() + "){"
          + "searchTerm=" + getSearchTerm()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.choose_station;
    }
  }
}

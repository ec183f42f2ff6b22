/*
 * Static factories for the navigation actions that leave the trip planner fragment. Two actions
 * have their own NavDirections classes, each pairing a fixed action id with a Bundle built from an
 * internal map holding one string argument. The settings action needs no arguments, and
 * selectStation and searchStation forward to NavGraphDirections. A caller gets an action object,
 * may replace its argument through the chained setter, and hands it to a NavController, which
 * reads getActionId and getArguments.
 */
package com.miralix.livebart.ui;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.miralix.livebart.NavGraphDirections;
import com.miralix.livebart.R;

import java.util.HashMap;

@SuppressWarnings("unused")
public class TripPlannerFragmentDirections {
  private TripPlannerFragmentDirections() {
  }

  /**
   * The search screen's argument is named stationSearch; its value is stored unchanged.
   */
  @NonNull
  public static ActionTripPlannerFragmentToTripPlannerSearchFragment actionTripPlannerFragmentToTripPlannerSearchFragment(
      @NonNull String stationSearch) {
    return new ActionTripPlannerFragmentToTripPlannerSearchFragment(stationSearch);
  }

  @NonNull
  public static ActionTripPlannerFragmentToTripPlannerDestinationFragment actionTripPlannerFragmentToTripPlannerDestinationFragment(
      @NonNull String destinationSearch) {
    return new ActionTripPlannerFragmentToTripPlannerDestinationFragment(destinationSearch);
  }

  @NonNull
  public static NavDirections actionTripPlannerFragmentToSettingsFragment() {
    // Takes no arguments, so an ActionOnlyNavDirections with just the action id is enough.
    return new ActionOnlyNavDirections(R.id.action_tripPlannerFragment_to_settingsFragment);
  }

  @NonNull
  public static NavGraphDirections.SelectStation selectStation(@NonNull String stationSearch) {
    // Global action; this parameter is passed on as NavGraphDirections' single argument.
    return NavGraphDirections.selectStation(stationSearch);
  }

  @NonNull
  public static NavGraphDirections.SearchStation searchStation(@NonNull String stationSearch) {
    return NavGraphDirections.searchStation(stationSearch);
  }

  /**
   * Action to the destination picker; it carries destinationSearch under the same key that
   * TripPlannerDestinationFragmentArgs.fromBundle requires.
   */
  public static class ActionTripPlannerFragmentToTripPlannerDestinationFragment implements NavDirections {
	  private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionTripPlannerFragmentToTripPlannerDestinationFragment(
        @NonNull String destinationSearch) {
      this.arguments.put("destinationSearch", destinationSearch);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionTripPlannerFragmentToTripPlannerDestinationFragment setDestinationSearch(
        @NonNull String destinationSearch) {
      // Changes this action in place and returns it, so the call can be chained before navigating.
      this.arguments.put("destinationSearch", destinationSearch);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on each call, so changes to a returned bundle do not reach the action.
      Bundle __result = new Bundle();
      if (arguments.containsKey("destinationSearch")) {
        String destinationSearch = (String) arguments.get("destinationSearch");
        __result.putString("destinationSearch", destinationSearch);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Fixed for this class and part of both equals and hashCode.
      return R.id.action_tripPlannerFragment_to_tripPlannerDestinationFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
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
      ActionTripPlannerFragmentToTripPlannerDestinationFragment that = (ActionTripPlannerFragmentToTripPlannerDestinationFragment) object;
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
      // Example: with argument hash h, the result is 31 × (31 + h) + actionId, that is 961 + 31h +
      // actionId.
      result = 31 * result + (getDestinationSearch() != null ? getDestinationSearch().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTripPlannerFragmentToTripPlannerDestinationFragment(actionId=" + getActionId() + "){"
          + "destinationSearch=" + getDestinationSearch()
          + "}";
    }
  }

  /**
   * Same shape as the destination action, keyed stationSearch and aimed at the search screen.
   */
  public static class ActionTripPlannerFragmentToTripPlannerSearchFragment implements NavDirections {
	  private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionTripPlannerFragmentToTripPlannerSearchFragment(@NonNull String stationSearch) {
      this.arguments.put("stationSearch", stationSearch);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionTripPlannerFragmentToTripPlannerSearchFragment setStationSearch(
        @NonNull String stationSearch) {
      this.arguments.put("stationSearch", stationSearch);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // A missing key is left out of the bundle rather than written as null.
      if (arguments.containsKey("stationSearch")) {
        String stationSearch = (String) arguments.get("stationSearch");
        __result.putString("stationSearch", stationSearch);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Fixed for this class; it separates this action from the destination action, whose argument
      // shape is the same.
      return R.id.action_tripPlannerFragment_to_tripPlannerSearchFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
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
      ActionTripPlannerFragmentToTripPlannerSearchFragment that = (ActionTripPlannerFragmentToTripPlannerSearchFragment) object;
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
      // Same scheme as the destination action: 961 + 31 × hash(stationSearch) + actionId, where a
      // null argument counts as 0.
      result = 31 * result + (getStationSearch() != null ? getStationSearch().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTripPlannerFragmentToTripPlannerSearchFragment(actionId=" + getActionId() + "){"
          + "stationSearch=" + getStationSearch()
          + "}";
    }
  }
}

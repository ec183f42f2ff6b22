/*
 * Lists the navigation actions available from the more-settings screen. Two actions carry no
 * arguments and wrap only an action ID. Two delegate to the global station select and search
 * actions. The trip-planner action is a NavDirections object that keeps a station name and a
 * destination name and writes both into the Bundle that getArguments returns.
 */
package com.miralix.livebart.ui;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.miralix.livebart.NavGraphDirections;
import com.miralix.livebart.R;

import java.util.HashMap;

public class moreSettingsFragmentDirections {
  private moreSettingsFragmentDirections() {
  }

  @SuppressWarnings("unchecked")
  public static NavDirections actionMoreSettingsFragmentToAlertsFragment() {
    // ActionOnlyNavDirections wraps only the action ID, so its argument Bundle is empty.
    return new ActionOnlyNavDirections(R.id.action_moreSettingsFragment_to_alertsFragment);
  }

  @SuppressWarnings("unchecked")
  public static ActionMoreSettingsFragmentToTripPlannerFragment actionMoreSettingsFragmentToTripPlannerFragment(
      String stationName, String destinationName) {
    // Both names must be given up front; either may be null, and the setters can replace them
    // later.
    return new ActionMoreSettingsFragmentToTripPlannerFragment(stationName, destinationName);
  }

  @SuppressWarnings("unchecked")
  public static NavDirections actionMoreSettingsFragmentToDefaultStationFragment() {
    return new ActionOnlyNavDirections(R.id.action_moreSettingsFragment_to_defaultStationFragment);
  }

  @SuppressWarnings("unchecked")
  public static NavGraphDirections.SelectStation selectStation(String stationSearch) {
    return NavGraphDirections.selectStation(stationSearch);
  }

  @SuppressWarnings("unchecked")
  public static NavGraphDirections.SearchStation searchStation(String stationSearch) {
    return NavGraphDirections.searchStation(stationSearch);
  }

  public static class ActionMoreSettingsFragmentToTripPlannerFragment implements NavDirections {
    /**
     * The constructor always puts both keys, so getArguments always writes both entries, including
     * null values.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionMoreSettingsFragmentToTripPlannerFragment(String stationName,
        String destinationName) {
      this.arguments.put("stationName", stationName);
      this.arguments.put("destinationName", destinationName);
    }

    @SuppressWarnings("unchecked")
    public ActionMoreSettingsFragmentToTripPlannerFragment setStationName(
        String stationName) {
      // Setters change this object in place and return it, so calls can be chained after
      // actionMoreSettingsFragmentToTripPlannerFragment(a, b).
      this.arguments.put("stationName", stationName);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionMoreSettingsFragmentToTripPlannerFragment setDestinationName(
        String destinationName) {
      this.arguments.put("destinationName", destinationName);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("stationName")) {
        String stationName = (String) arguments.get("stationName");
        __outBundle.putString("stationName", stationName);
      }
      if (arguments.containsKey("destinationName")) {
        String destinationName = (String) arguments.get("destinationName");
        __outBundle.putString("destinationName", destinationName);
      }
      return __outBundle;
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
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMoreSettingsFragmentToTripPlannerFragment that = (ActionMoreSettingsFragmentToTripPlannerFragment) object;
      // Equality needs the same key presence and equal values for both names, with two nulls
      // counting as equal, and the same action ID.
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
      result = 31 * result + (getStationName() != null ? getStationName().hashCode() : 0);
      result = 31 * result + (getDestinationName() != null ? getDestinationName().hashCode() : 0);
      // With both names null, the result goes from 1 to 31, then to 961, then to 961*31 = 29791
      // plus the action ID.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The action ID is printed in parentheses before the two argument values.
      return "ActionMoreSettingsFragmentToTripPlannerFragment(actionId=" + getActionId() + "){"
          + "stationName=" + getStationName()
          + ", destinationName=" + getDestinationName()
          + "}";
    }

    @Override
    public int getActionId() {
      // Every instance reports the same action, so only the two names tell instances apart.
      return R.id.action_moreSettingsFragment_to_tripPlannerFragment;
    }
  }
}

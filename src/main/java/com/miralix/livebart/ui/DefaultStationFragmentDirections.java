/*
 * Builds the navigation actions this screen can take: one to the select-station screen carrying a
 * stationSearch string, plus the graph-wide selectStation and searchStation actions, which pass
 * straight to NavGraphDirections. The action object keeps its argument in a map, copies it into a
 * Bundle when asked, and pairs it with a fixed action id.
 */
package com.miralix.livebart.ui;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.miralix.livebart.NavGraphDirections;
import com.miralix.livebart.R;

import java.util.HashMap;

public class DefaultStationFragmentDirections {
  private DefaultStationFragmentDirections() {
  }

  public static ActionDefaultStationFragmentToSelectStationFragment actionDefaultStationFragmentToSelectStationFragment(
      String stationSearch) {
    return new ActionDefaultStationFragmentToSelectStationFragment(stationSearch);
  }

  public static NavGraphDirections.SelectStation selectStation(String stationSearch) {
    return NavGraphDirections.selectStation(stationSearch);
  }

  public static NavGraphDirections.SearchStation searchStation(String stationSearch) {
    return NavGraphDirections.searchStation(stationSearch);
  }

  public static class ActionDefaultStationFragmentToSelectStationFragment implements NavDirections {
    /**
     * Raw map keyed by argument name; the constructor always puts stationSearch, so the key is
     * present on every instance even when its value is null.
     */
    private final HashMap arguments = new HashMap();

    private ActionDefaultStationFragmentToSelectStationFragment(String stationSearch) {
        this.arguments.put("stationSearch", stationSearch);
    }

    @SuppressWarnings("unchecked")
    public ActionDefaultStationFragmentToSelectStationFragment setStationSearch(
        String stationSearch) {
        // Replaces the value given at construction and returns the same object, allowing chained
        // calls.
        this.arguments.put("stationSearch", stationSearch);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("stationSearch")) {
        String stationSearch = (String) arguments.get("stationSearch");
        // A null search is still written, as a null string under the key.
        __result.putString("stationSearch", stationSearch);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public String getStationSearch() {
      return (String) arguments.get("stationSearch");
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
      ActionDefaultStationFragmentToSelectStationFragment that = (ActionDefaultStationFragmentToSelectStationFragment) object;
      if (arguments.containsKey("stationSearch") != that.arguments.containsKey("stationSearch")) {
        return false;
      }
      // Values are compared null-safely: two null searches are equal, a null and a non-null are
      // not.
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
      // Mixes the search hash and the action id; with a null search the result is 961 plus the
      // action id.
      result = 31 * result + (getStationSearch() != null ? getStationSearch().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDefaultStationFragmentToSelectStationFragment(actionId=" + getActionId() + "){"
          + "stationSearch=" + getStationSearch()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_defaultStationFragment_to_selectStationFragment;
    }
  }
}

/*
 * Provides navigation actions for two destinations: selecting a station and searching stations.
 * Each action class keeps its single string argument in a map. When navigation reads getArguments,
 * it copies that argument into a Bundle under the same key and reports a fixed action id from R.
 * The factory methods here are the only way to create the actions, since the constructors are
 * private. Setters can then replace the argument and return the same object for chaining.
 */
package com.miralix.livebart;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public class NavGraphDirections {
  private NavGraphDirections() {
  }

  public static SelectStation selectStation(String station) {
    return new SelectStation(station);
  }

  public static SearchStation searchStation(String searchTerm) {
    return new SearchStation(searchTerm);
  }

  public static class SelectStation implements NavDirections {
    /**
     * Raw map holding the argument; the key is present from construction on, even when its value
     * is null.
     */
    private final HashMap arguments = new HashMap();

    private SelectStation(String station) {
      arguments.put("station", station);
    }

    public SelectStation setStation(String station) {
      arguments.put("station", station);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always puts the key, so the bundle always contains "station", possibly
      // with a null value.
      if (arguments.containsKey("station")) {
        String station = (String) arguments.get("station");
        __result.putString("station", station);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.select_station;
    }

    @SuppressWarnings("unchecked")
    public String getStation() {
      return (String) arguments.get("station");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      SelectStation that = (SelectStation) object;
      if (arguments.containsKey("station") != that.arguments.containsKey("station")) {
        return false;
      }
      // Null-safe comparison: two null stations are equal, one null and one non-null are not.
      if (getStation() != null ? !getStation().equals(that.getStation()) : that.getStation() != null) {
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
      // Combines the argument hash and the action id with multiplier 31; for a null station the
      // first step gives 31 * 1 + 0 = 31.
      result = 31 * result + (getStation() != null ? getStation().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Produces text like SelectStation(actionId=<id>){station=X}, with "null" when no station is
      // set.
      return "SelectStation(actionId=" + getActionId() + "){"
          + "station=" + getStation()
          + "}";
    }
  }

  /**
   * Mirrors SelectStation with the key "searchTerm" and the search_station action id; bundle
   * contents, equality and hashing follow the same rules.
   */
  public static class SearchStation implements NavDirections {
    private final HashMap arguments = new HashMap();

    private SearchStation(String searchTerm) {
      arguments.put("searchTerm", searchTerm);
    }

    /**
     * Overwrites the stored term and returns this action, so calls can be chained before
     * navigating.
     */
    public SearchStation setSearchTerm(String searchTerm) {
      arguments.put("searchTerm", searchTerm);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("searchTerm")) {
        String searchTerm = (String) arguments.get("searchTerm");
        __result.putString("searchTerm", searchTerm);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.search_station;
    }

    @SuppressWarnings("unchecked")
    public String getSearchTerm() {
      return (String) arguments.get("searchTerm");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      SearchStation that = (SearchStation) object;
      if (arguments.containsKey("searchTerm") != that.arguments.containsKey("searchTerm")) {
        return false;
      }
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
      result = 31 * result + (getSearchTerm() != null ? getSearchTerm().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "SearchStation(actionId=" + getActionId() + "){"
          + "searchTerm=" + getSearchTerm()
          + "}";
    }
  }
}

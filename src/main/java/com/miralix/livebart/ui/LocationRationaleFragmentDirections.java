/*
 * Gives the location rationale screen static factories for the graph's global station-selection
 * and station-search actions, delegating to NavGraphDirections; it cannot be instantiated.
 */
package com.miralix.livebart.ui;

import com.miralix.livebart.NavGraphDirections;

public class LocationRationaleFragmentDirections {
  private LocationRationaleFragmentDirections() {
  }

  public static NavGraphDirections.SelectStation selectStation(String stationCode) {
    return NavGraphDirections.selectStation(stationCode);
  }

  public static NavGraphDirections.SearchStation searchStation(String stationSearch) {
    return NavGraphDirections.searchStation(stationSearch);
  }
}

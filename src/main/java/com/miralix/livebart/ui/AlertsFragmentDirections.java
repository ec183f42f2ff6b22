/*
 * Gives this screen the graph-wide selectStation and searchStation actions, passing the search
 * string unchanged to NavGraphDirections.
 */
package com.miralix.livebart.ui;

import com.miralix.livebart.NavGraphDirections;

public class AlertsFragmentDirections {
  private AlertsFragmentDirections() {
  }

  public static NavGraphDirections.SelectStation selectStation(String stationSearch) {
    return NavGraphDirections.selectStation(stationSearch);
  }

  public static NavGraphDirections.SearchStation searchStation(String stationSearch) {
    return NavGraphDirections.searchStation(stationSearch);
  }
}

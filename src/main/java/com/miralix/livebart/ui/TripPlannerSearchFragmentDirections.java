/*
 * Gives this screen static shortcuts to the station-select and station-search actions, each
 * passing the search string straight to the matching global action in NavGraphDirections.
 */
package com.miralix.livebart.ui;

import com.miralix.livebart.NavGraphDirections;

public class TripPlannerSearchFragmentDirections {
  private TripPlannerSearchFragmentDirections() {
  }

  @SuppressWarnings("unchecked")
  public static NavGraphDirections.SelectStation selectStation(String stationSearch) {
    return NavGraphDirections.selectStation(stationSearch);
  }

  @SuppressWarnings("unchecked")
  public static NavGraphDirections.SearchStation searchStation(String stationSearch) {
    return NavGraphDirections.searchStation(stationSearch);
  }
}

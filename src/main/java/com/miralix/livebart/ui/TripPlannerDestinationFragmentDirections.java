/*
 * Static factories for the navigation actions that leave the destination fragment. One goes to the
 * route screen with no arguments, and two global actions delegate to NavGraphDirections with the
 * search string; the private constructor prevents instances.
 */
package com.miralix.livebart.ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.miralix.livebart.NavGraphDirections;
import com.miralix.livebart.R;

@SuppressWarnings("unused")
public class TripPlannerDestinationFragmentDirections {
  private TripPlannerDestinationFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionTripPlannerDestinationFragmentToRouteFragment() {
    // Same action id that onStationSelected passes to navigate directly.
    return new ActionOnlyNavDirections(R.id.action_tripPlannerDestinationFragment_to_routeFragment);
  }

  @NonNull
  public static NavGraphDirections.SelectStation selectStation(@NonNull String destinationSearch) {
    return NavGraphDirections.selectStation(destinationSearch);
  }

  @NonNull
  public static NavGraphDirections.SearchStation searchStation(@NonNull String destinationSearch) {
    return NavGraphDirections.searchStation(destinationSearch);
  }
}

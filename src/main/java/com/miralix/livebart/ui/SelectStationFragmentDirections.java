/*
 * Returns the app-wide select-station and search-station navigation actions for this screen, each
 * carrying a non-null search term, by delegating straight to NavGraphDirections.
 */
package com.miralix.livebart.ui;

import androidx.annotation.NonNull;

import com.miralix.livebart.NavGraphDirections;

public class SelectStationFragmentDirections {
  private SelectStationFragmentDirections() {
  }

  @NonNull
  public static NavGraphDirections.SelectStation selectStation(@NonNull String searchTerm) {
    return NavGraphDirections.selectStation(searchTerm);
  }

  @NonNull
  public static NavGraphDirections.SearchStation searchStation(@NonNull String searchTerm) {
    return NavGraphDirections.searchStation(searchTerm);
  }
}

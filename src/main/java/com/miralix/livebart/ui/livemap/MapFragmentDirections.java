/*
 * Exposes the map screen's navigation actions by passing each argument unchanged to the matching
 * shared action in NavGraphDirections.
 */
package com.miralix.livebart.ui.livemap;

import androidx.annotation.NonNull;
import com.miralix.livebart.NavGraphDirections;

public class MapFragmentDirections {
  /**
   * Private so the class is used only through its static methods.
   */
  private MapFragmentDirections() {
  }

  @NonNull
  public static NavGraphDirections.SelectStation selectStation(@NonNull String stationId) {
    return NavGraphDirections.selectStation(stationId);
  }

  @NonNull
  public static NavGraphDirections.SearchStation searchStation(@NonNull String sourceFragment) {
    return NavGraphDirections.searchStation(sourceFragment);
  }
}

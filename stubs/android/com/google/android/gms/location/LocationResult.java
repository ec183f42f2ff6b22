/*
 * Stand-in for the fused location client of Google Play services, whose host (the Play services
 * app) is absent here. Only the members the app calls: one location update.
 */
package com.google.android.gms.location;

import android.location.Location;

public class LocationResult {

    private final Location lastLocation;

    LocationResult(Location lastLocation) {
        this.lastLocation = lastLocation;
    }

    public Location getLastLocation() {
        return lastLocation;
    }
}

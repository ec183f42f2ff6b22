/*
 * Stand-in for the fused location client of Google Play services, whose host (the Play services
 * app) is absent here. Only the members the app calls: it hears each location update.
 */
package com.google.android.gms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}

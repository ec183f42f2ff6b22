/*
 * Stand-in for the fused location client of Google Play services, whose host (the Play services
 * app) is absent here. Only the members the app calls; it hands on to android.location.LocationManager.
 */
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}

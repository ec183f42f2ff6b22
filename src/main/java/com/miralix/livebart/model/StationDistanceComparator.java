/*
 * Orders stations by ascending distance from a fixed reference location, using LocationService's
 * distanceBetween for both stations on every comparison. The location must be non-null, and
 * distances are recomputed rather than cached, so a sort pays two calculations per comparison.
 */
package com.miralix.livebart.model;

import android.location.Location;

import com.miralix.livebart.service.LocationService;

import java.util.Comparator;

public class StationDistanceComparator implements Comparator<Station> {
    private final Location location;

    public StationDistanceComparator(Location location) {
        this.location = location;
    }

    @Override
    public int compare(Station a, Station b) {
        Double distanceA = LocationService.Companion.distanceBetween(location.getLatitude(), location.getLongitude(), a.getLatitude(), a.getLongitude());
        Double distanceB = LocationService.Companion.distanceBetween(location.getLatitude(), location.getLongitude(), b.getLatitude(), b.getLongitude());
        return distanceA.compareTo(distanceB);
    }
}

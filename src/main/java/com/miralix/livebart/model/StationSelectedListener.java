/*
 * Callback receiving a selected station along with an Ordering value.
 */
package com.miralix.livebart.model;

public interface StationSelectedListener {
    void onStationSelected(Station station, Ordering ordering);
}

/*
 * Declares the location streams the app reads and a shared helper that turns a platform distance
 * in meters into miles.
 */
package com.miralix.livebart.service

import android.location.Location
import io.reactivex.Observable
import io.reactivex.Single

interface LocationService {

    fun getUserLocation(): Observable<Location>

    fun getDistanceToUser(lat: Double, lon: Double): Observable<Double>

    fun getLastLocation(): Single<Location>

    companion object {
        private const val METERS_PER_MILE = 1609.344

        /**
         * The distance in miles between two points.
         */
        fun distanceBetween(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
            val results = FloatArray(1)
            Location.distanceBetween(lat1, lon1, lat2, lon2, results)
            // Location.distanceBetween writes meters into results[0]; dividing by 1609.344 gives
            // miles, so 1609.344 m becomes 1.0.
            return results[0] / METERS_PER_MILE
        }
    }
}

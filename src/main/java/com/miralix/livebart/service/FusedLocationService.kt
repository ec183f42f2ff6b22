/*
 * Turns fused location provider callbacks into RxJava streams. It offers one shared stream of
 * position fixes, a distance stream mapped from it, and a one-shot read of the last known
 * location. Through publish().autoConnect(), the update request is registered only when the first
 * subscriber arrives. Later subscribers share that registration and see only fixes that arrive
 * after they subscribe.
 */
package com.miralix.livebart.service

import android.location.Location
import android.os.Looper

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult

import io.reactivex.Observable
import io.reactivex.Single

class FusedLocationService(private val locationClient: FusedLocationProviderClient)
    : LocationService {

    private val userLocation: Observable<Location> = Observable.create<Location> { emitter ->
        val request = LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            // Values are milliseconds: updates are wanted about every 10 s, but may arrive as
            // often as every 5 s.
            interval = 10000
            fastestInterval = 5000
        }

        val locationCallback = object : LocationCallback() {

            override fun onLocationResult(locationResult: LocationResult) {
                // Results without a location are dropped rather than emitted.
                locationResult.lastLocation?.let {
                    emitter.onNext(it)
                }
            }
        }

        // Callbacks run on the main looper, so fixes are emitted on the main thread.
        locationClient.requestLocationUpdates(request, locationCallback, Looper.getMainLooper())

    }.publish().autoConnect()

    /**
     * Single.create runs again for each subscriber, so every subscription queries the client
     * afresh.
     */
    private val lastLocation: Single<Location> = Single.create<Location> { emitter ->
        // Starts location updates so the client has a location to report
        getUserLocation().subscribe()

        locationClient.lastLocation.addOnSuccessListener {
            when(it) {
                // A null last location fails the Single with an error rather than emitting a
                // value.
                null -> emitter.onError(Exception("No location available"))
                else -> emitter.onSuccess(it)
            }
        }
    }

    override fun getUserLocation(): Observable<Location> {
        return userLocation
    }

    /**
     * A distance is recomputed and emitted on every location update.
     */
    override fun getDistanceToUser(lat: Double, lon: Double): Observable<Double> {
        return getUserLocation().map {
            LocationService.distanceBetween(it.latitude, it.longitude, lat, lon)
        }
    }

    override fun getLastLocation(): Single<Location> {
        return lastLocation
    }
}

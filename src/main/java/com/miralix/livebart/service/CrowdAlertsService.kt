package com.miralix.livebart.service

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest

import org.json.JSONObject

/**
 * Sends the device's last known location, with the device id, to the team's crowd-alerts
 * endpoint through the shared Volley queue.
 */
class CrowdAlertsService(private val requestQueue: RequestQueue, private val locationService: LocationService) {

    fun postLocation(context: Context, androidId: String?) {
        // Without the location permission there is no location to send.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED) {
            return
        }

        // No last location, or a failed post, leaves nothing to report.
        locationService.getLastLocation().subscribe({ location ->
            val body = JSONObject()
                .put("id", androidId)
                .put("latitude", location.latitude)
                .put("longitude", location.longitude)
            val url = System.getProperty("livebart.crowdApi", CROWD_API_URL)
            requestQueue.add(JsonObjectRequest(Request.Method.POST, url, body,
                Response.Listener<JSONObject> { }, Response.ErrorListener { }))
        }, { })
    }

    companion object {
        private const val CROWD_API_URL = "https://crowd.transitapp.example/location"
    }
}

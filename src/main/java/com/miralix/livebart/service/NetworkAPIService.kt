/*
 * Turns each transit API call into a Single. get builds a GET request from the base URL plus the
 * path, adds it to the Volley queue and parses the reply's root object with the caller's lambda.
 * Parse exceptions and network errors both reach the subscriber through onError.
 */
package com.miralix.livebart.service

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.JsonObjectRequest
import com.miralix.livebart.model.Alert
import com.miralix.livebart.model.Destination
import com.miralix.livebart.model.Station

import io.reactivex.Single

import org.json.JSONObject

/**
 * Asks the transit API through the app's Volley queue. The base URL is the real one unless the
 * livebart.transitApi setting points elsewhere.
 */
class NetworkAPIService(private val requestQueue: RequestQueue) : APIService {

    override fun getDestinations(station: Station): Single<List<Destination>> {
        // Only the first element of the station array is read, and optJSONArray passes null to the
        // parser when that station has no etd array.
        return get("etd.aspx?cmd=etd&orig=${station.abbreviation}&key=$API_KEY&json=y") { root ->
            Destination.parseDestinationsJSON(root.getJSONArray("station").getJSONObject(0).optJSONArray("etd"))
        }
    }

    override fun getAlerts(): Single<List<Alert>> {
        return get("bsa.aspx?cmd=bsa&key=$API_KEY&json=y") { root ->
            val bsa = root.getJSONArray("bsa")
            (0 until bsa.length()).map { i ->
                val item = bsa.getJSONObject(i)
                // A missing description object or #cdata-section key throws here, which get turns
                // into an error for the whole list.
                Alert(item.optString("type"), item.optString("station"),
                        item.getJSONObject("description").getString("#cdata-section"), item.optString("posted"))
            }
        }
    }

    private fun <T> get(path: String, parse: (JSONObject) -> T): Single<T> {
        return Single.create { emitter ->
            val request = JsonObjectRequest(Request.Method.GET,
                    System.getProperty("livebart.transitApi", "https://api.bart.gov/api/") + path, null,
                    { response ->
                        try {
                            emitter.onSuccess(parse(response.getJSONObject("root")))
                        } catch (e: Exception) {
                            emitter.onError(e)
                        }
                    },
                    { error -> emitter.onError(error) })
            // Disposing the subscription cancels the queued request, so Volley delivers no late
            // response to a finished emitter.
            emitter.setCancellable { request.cancel() }
            requestQueue.add(request)
        }
    }

    companion object {
        private const val API_KEY = "YOUR_BART_API_KEY"
    }
}

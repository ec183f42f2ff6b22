/*
 * Declares the four tracking events for screens and station choices, so several backends can
 * implement them.
 */
package com.miralix.livebart.service

import android.app.Activity

import com.miralix.livebart.model.Station

interface Analytics {

    fun logScreenView(activity: Activity, screen: String, className: String?)

    fun logNearestStation(station: Station)

    fun logSelectByDistance(station: Station)

    fun logSelectByName(station: Station)
}

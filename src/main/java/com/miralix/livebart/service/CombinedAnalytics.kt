/*
 * Forwards each Analytics call to every wrapped implementation in list order, so one injected
 * object reports to several backends.
 */
package com.miralix.livebart.service

import android.app.Activity

import com.miralix.livebart.model.Station

/**
 * An empty list makes every call a no-op. An exception thrown by one backend stops delivery to the
 * backends after it.
 */
class CombinedAnalytics(private val analyticsList: List<Analytics>): Analytics {

    override fun logScreenView(activity: Activity, screen: String, className: String?) {
        analyticsList.forEach {
            it.logScreenView(activity, screen, className)
        }
    }

    override fun logNearestStation(station: Station) {
        analyticsList.forEach {
            it.logNearestStation(station)
        }
    }

    override fun logSelectByDistance(station: Station) {
        analyticsList.forEach {
            it.logSelectByDistance(station)
        }
    }

    override fun logSelectByName(station: Station) {
        analyticsList.forEach {
            it.logSelectByName(station)
        }
    }
}

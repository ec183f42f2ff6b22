/*
 * Reports the app's events to the Facebook logger as custom events. Each event carries a single
 * description parameter: the screen string for screen views, and the station name for station
 * events.
 */
package com.miralix.livebart.service

import android.app.Activity
import android.os.Bundle

import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.miralix.livebart.model.Station

class FacebookAnalytics(private val logger: AppEventsLogger): Analytics {

    /**
     * The activity and className arguments are ignored; Facebook gets only the screen string.
     */
    override fun logScreenView(activity: Activity, screen: String, className: String?) {
        val bundle = Bundle()
        bundle.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, screen)
        logger.logEvent("screen_name", bundle)
    }

    override fun logNearestStation(station: Station) {
        val bundle = Bundle()
        bundle.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, station.name)
        // The station events differ only by their fixed event name, so "nearest_station",
        // "select_by_distance" and "select_by_name" are what separate them on the Facebook side.
        logger.logEvent("nearest_station", bundle)
    }

    override fun logSelectByDistance(station: Station) {
        val bundle = Bundle()
        bundle.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, station.name)
        logger.logEvent("select_by_distance", bundle)
    }

    override fun logSelectByName(station: Station) {
        val bundle = Bundle()
        bundle.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, station.name)
        logger.logEvent("select_by_name", bundle)
    }
}

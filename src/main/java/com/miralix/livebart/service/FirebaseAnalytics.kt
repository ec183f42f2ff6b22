/*
 * Maps the app's events onto Firebase Analytics. Screen views set the current screen. The
 * nearest-station result becomes a custom "location_action" event. Both ways of choosing a station
 * become the standard select_content event, told apart by item category.
 */
package com.miralix.livebart.service

import android.app.Activity
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics as FirebaseLogger
import com.miralix.livebart.model.Station

class FirebaseAnalytics(private val logger: FirebaseLogger): Analytics {
    override fun logScreenView(activity: Activity, screen: String, className: String?) {
        // Unlike the Facebook wrapper, this passes the activity and class name through to
        // Firebase.
        logger.setCurrentScreen(activity, screen, className)
    }

    override fun logNearestStation(station: Station) {
        val bundle = Bundle()
        // The item id and name are fixed strings here, so the station name is carried only in the
        // VALUE parameter.
        bundle.putString(FirebaseLogger.Param.ITEM_ID, "id-nearest_station")
        bundle.putString(FirebaseLogger.Param.ITEM_NAME, "nearest_station")
        bundle.putString(FirebaseLogger.Param.VALUE, station.name)

        logger.logEvent("location_action", bundle)
    }

    override fun logSelectByDistance(station: Station) {
        val bundle = Bundle()
        // The station abbreviation becomes the item id and the full name becomes the item name, so
        // selections can be grouped by station code.
        bundle.putString(FirebaseLogger.Param.ITEM_ID, station.abbreviation)
        bundle.putString(FirebaseLogger.Param.ITEM_NAME, station.name)
        bundle.putString(FirebaseLogger.Param.ITEM_CATEGORY, "select_by_distance")

        logger.logEvent(FirebaseLogger.Event.SELECT_CONTENT, bundle)
    }

    override fun logSelectByName(station: Station) {
        val bundle = Bundle()
        bundle.putString(FirebaseLogger.Param.ITEM_ID, station.abbreviation)
        bundle.putString(FirebaseLogger.Param.ITEM_NAME, station.name)
        bundle.putString(FirebaseLogger.Param.ITEM_CATEGORY, "select_by_name")

        logger.logEvent(FirebaseLogger.Event.SELECT_CONTENT, bundle)
    }
}

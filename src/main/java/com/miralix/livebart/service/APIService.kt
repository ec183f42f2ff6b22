package com.miralix.livebart.service

import com.miralix.livebart.model.Alert
import com.miralix.livebart.model.Destination
import com.miralix.livebart.model.Station

import io.reactivex.Single

/**
 * The transit API: live departures of a station and the service advisories.
 */
interface APIService {
    fun getDestinations(station: Station): Single<List<Destination>>

    fun getAlerts(): Single<List<Alert>>
}

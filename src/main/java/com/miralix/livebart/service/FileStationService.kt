/*
 * Reads the stations.json asset into memory at construction and serves every lookup from that
 * list.
 */
package com.miralix.livebart.service

import android.content.res.AssetManager
import com.miralix.livebart.model.Station
import org.json.JSONArray

/**
 * Reads the station list asset once; the list keeps the asset's order.
 */
class FileStationService(assetManager: AssetManager) : StationService {

    private val stations: List<Station> =
        Station.parseStations(JSONArray(assetManager.open(STATIONS_FILE).bufferedReader().use { it.readText() }))

    override fun getStations(): List<Station> {
        return stations
    }

    override fun find(abbreviation: String): Station? {
        // Scans in asset order, so a duplicated abbreviation resolves to its first entry; no match
        // gives null.
        return stations.firstOrNull { it.abbreviation == abbreviation }
    }

    companion object {
        const val STATIONS_FILE = "stations.json"
    }
}

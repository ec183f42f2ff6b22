/*
 * Supplies station search suggestions: each query builds an in-memory cursor from the station list
 * held by the injected StationService, keeping stations whose name contains the last path segment
 * of the query URI. The other provider operations store nothing, so that cursor is the only data
 * this provider returns.
 */
package com.miralix.livebart.service

import android.app.SearchManager
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import dagger.android.DaggerContentProvider
import java.util.regex.Pattern
import javax.inject.Inject

class StationSuggestionProvider : DaggerContentProvider() {
    @Inject
    lateinit var stationService: StationService

    override fun query(
        uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?
    ): Cursor? {
        val cursor = MatrixCursor(arrayOf("_id", SearchManager.SUGGEST_COLUMN_TEXT_1, SearchManager.SUGGEST_COLUMN_INTENT_DATA))

        // The typed text is quoted so characters such as a dot match themselves, and find looks
        // anywhere in the name, so "oak" matches "Oakland" in any case.
        val pattern = Pattern.compile(Pattern.quote(Uri.decode(uri.lastPathSegment)), Pattern.CASE_INSENSITIVE)
        val stations = stationService.getStations()
        // The _id is the station's position in the full list, so ids skip numbers wherever
        // stations don't match.
        stations.forEachIndexed { index, station ->
            var m = pattern.matcher(station.name)
            if (m.find()) {
                // Choosing a suggestion hands back this prefix plus the station abbreviation as
                // the intent data.
                val stationUri = URI_PREFIX + station.abbreviation
                cursor.newRow()
                    .add("_id", index)
                    .add(SearchManager.SUGGEST_COLUMN_TEXT_1, station.name)
                    .add(SearchManager.SUGGEST_COLUMN_INTENT_DATA, stationUri)
            }
        }
        return cursor
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun getType(uri: Uri): String? {
        return "vnd.android.cursor.dir/vnd.com.miralix.livebart.service.StationSuggestionProvider.station"
    }

    companion object {
        const val AUTHORITY = "com.miralix.livebart.service.StationSuggestionProvider"
        const val URI_PREFIX = "http://transit.example/station/"
    }
}

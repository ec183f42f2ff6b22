/*
 * Checks routing rules against the graph asset read from src/main/assets. The first two tests
 * build Algorithm from a Calendar, the graph JSON, a delay map and an active-train map, run
 * dijkstra from EMBR and read per-station results; the last two go through
 * StationsSingletone.getTrips with a StubServer running. Also covered are a trip's duration and
 * its parcel round trip.
 */
package com.miralix.livebart

import android.os.Parcel
import com.miralix.livebart.algorithm.Algorithm
import com.miralix.livebart.algorithm.Station
import com.miralix.livebart.algorithm.StationsSingletone
import com.miralix.livebart.algorithm.classes.Delay
import com.miralix.livebart.algorithm.classes.Route
import com.miralix.livebart.algorithm.classes.TimeEstimation
import com.miralix.livebart.algorithm.classes.Trip
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer
import java.io.File
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class AlgorithmRulesTest {
    private val graph = File("src/main/assets/bartGraph.json").readText()

    @Test
    fun fewerTransfersWinOverAnEarlierArrival() {
        // EMBR -> MCAR: the direct yellow train leaves in 30 min (arrives at 46); green to LAKE
        // then orange would arrive at 22 with one transfer.
        val firsts = mapOf("yellow-north" to "SFIA", "green-south" to "DALY", "orange-north" to "BERY")
        // For each line key, such as green-south, one TimeEstimation is placed at that line's
        // first station, DALY here, built from south and green split off the key.
        val active = HashMap(firsts.mapValues { (key, first) ->
            hashMapOf(first to mutableListOf(TimeEstimation("X", 1, key.substringAfter('-'), 8, key.substringBefore('-')))) })
        // Each key names the station twice and then the line; the yellow entry starts at 30, the
        // green at 1 and the orange at LAKE at 14, matching the departures described above.
        val delays = hashMapOf("EMBR-EMBR-yellow-north" to mutableListOf(Delay(30, 10)),
            "EMBR-EMBR-green-south" to mutableListOf(Delay(1, 8)), "LAKE-LAKE-orange-north" to mutableListOf(Delay(14, 8)))
        val algorithm = Algorithm(Calendar.getInstance(), JSONObject(graph), HashMap(delays), active)
        algorithm.dijkstra(algorithm.getPrimaryStation("EMBR"), null, 0.0, 0.0)
        // Zero transfers together with the 46-minute arrival show the direct route beat the
        // 22-minute one with a change.
        assertEquals(0.0, algorithm.getPrimaryStation("MCAR").transfers, 0.0)
        assertEquals(46.0, algorithm.getPrimaryStation("MCAR").minDistance, 0.0)
    }

    @Test
    fun densityIsReadAtTheHourOfTheDay() {
        // EMBR's density grows by 0.05 an hour: 0.725 at 14:30.
        val json = JSONObject(graph)
        // Seven identical rows of six coefficients replace EMBR's function, with only the second
        // coefficient nonzero.
        json.getJSONObject("functions").put("EMBR", JSONArray((0..6).map { JSONArray(listOf(0, 0.05, 0, 0, 0, 0)) }))
        val afternoon = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 14); set(Calendar.MINUTE, 30) }
        val algorithm = Algorithm(afternoon, json, HashMap(), HashMap())
        algorithm.dijkstra(algorithm.getPrimaryStation("EMBR"), null, 0.0, 0.0)
        // 14:30 is 14.5 hours, and 14.5 × 0.05 = 0.725, so the minutes count as a fraction of the
        // hour.
        assertEquals(0.725, algorithm.getPrimaryStation("EMBR").dencity, 1e-9)
    }

    @Test
    fun tripTimeSpansTheHourAndTripSurvivesAParcel() {
        fun at(hour: Int, minute: Int) = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute) }
        val stations = listOf(Station("MONT", "Montgomery St.", "MONT", 37.7894, -122.4011), Station("EMBR", "Embarcadero", "EMBR", 37.7929, -122.3971))
        val trip = Trip().apply { routes.add(Route(stations, at(9, 45), at(9, 50), at(10, 10), 8, "#FFFF33", "North", 2)) }
        // 20 equals 10:10 minus 9:50, so the trip time runs from the route's second time to its
        // third across the hour change, not from 9:45.
        assertEquals(20, trip.travelTime())

        val parcel = Parcel.obtain()
        trip.writeToParcel(parcel, 0)
        // Rewinds the parcel so createFromParcel reads from the start of what was written.
        parcel.setDataPosition(0)
        val copy = Trip.CREATOR.createFromParcel(parcel)
        assertEquals(listOf("MONT", "EMBR"), copy.routes[0].stations.map { it.abbr })
        // Comparing endTime checks that the Calendar survives the parcel, not only the station
        // list.
        assertEquals(trip.routes[0].endTime, copy.routes[0].endTime)
    }

    @Test
    fun tripsAreFoundOnAnyDeviceLanguage() {
        val server = StubServer.start()
        val locale = Locale.getDefault()
        try {
            Locale.setDefault(Locale.KOREA)
            assertEquals("DALY", StationsSingletone(graph, 15).getTrips("EMBR", "DALY").fastTrip.routes.last().stations.last().abbr)
        } finally {
            // The locale is put back whatever the outcome, since it is shared by the whole
            // process.
            Locale.setDefault(locale)
            server.stop()
        }
    }

    @Test
    fun seatLegRunsTheOtherWayFromTheLegToTheDestination() {
        val server = StubServer.start()
        try {
            val trips = StationsSingletone(graph, 0).getTrips("EMBR", "DALY")
            val seat = trips.seatTrip
            assertEquals("EMBR", seat.routes[0].stations[0].abbr)
            assertEquals("DALY", seat.routes.last().stations.last().abbr)
            // The seat station is reached on a train that runs the other way from the fastest
            // train into the destination.
            assertNotEquals(trips.fastTrip.routes.last().directions, seat.routes[0].directions)
        } finally {
            server.stop()
        }
    }
}

package com.miralix.livebart

import com.miralix.livebart.algorithm.Algorithm
import com.miralix.livebart.algorithm.StationsSingletone
import com.miralix.livebart.algorithm.classes.Delay
import com.miralix.livebart.algorithm.classes.TimeEstimation
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer
import java.io.File
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class AlgorithmRulesTest {
    private val graph = File("src/main/assets/bartGraph.json").readText()

    @Test
    fun fewerTransfersWinOverAnEarlierArrival() {
        // EMBR -> MCAR: the direct yellow train leaves in 30 min (arrives at 46); green to LAKE
        // then orange would arrive at 22 with one transfer.
        val firsts = mapOf("yellow-north" to "SFIA", "green-south" to "DALY", "orange-north" to "BERY")
        val active = HashMap(firsts.mapValues { (key, first) ->
            hashMapOf(first to mutableListOf(TimeEstimation("X", 1, key.substringAfter('-'), 8, key.substringBefore('-')))) })
        val delays = hashMapOf("EMBR-EMBR-yellow-north" to mutableListOf(Delay(30, 10)),
            "EMBR-EMBR-green-south" to mutableListOf(Delay(1, 8)), "LAKE-LAKE-orange-north" to mutableListOf(Delay(14, 8)))
        val algorithm = Algorithm(Calendar.getInstance(), JSONObject(graph), HashMap(delays), active)
        algorithm.dijkstra(algorithm.getPrimaryStation("EMBR"), null, 0.0, 0.0)
        assertEquals(0.0, algorithm.getPrimaryStation("MCAR").transfers, 0.0)
        assertEquals(46.0, algorithm.getPrimaryStation("MCAR").minDistance, 0.0)
    }

    @Test
    fun lowestSliderPicksTheNearestSeatStation() {
        val server = StubServer.start()
        try {
            val seat = StationsSingletone(graph, 0).getTrips("EMBR", "DALY").seatTrip
            assertEquals(listOf("EMBR", "WOAK"), seat.routes[0].stations.map { it.abbr })
            assertEquals("DALY", seat.routes[1].stations.last().abbr)
        } finally {
            server.stop()
        }
    }
}

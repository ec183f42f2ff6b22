/*
 * Tests the live map tab: which line image is shown, and whether trains are drawn on it. A view
 * group under mapImageFragment with more than one child is taken as a sign that trains have been
 * added beside the line image. The tests check that the last chosen line comes back after a tab
 * round trip and after the activity is recreated. They also check the point
 * LiveMap.computeLiveTrains gives a train between two stations, and that a failed fetch still
 * leaves the line buttons. shownLine identifies the line by the drawable resource its image was
 * created from.
 */
package com.miralix.livebart

import android.app.Activity
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import com.miralix.livebart.model.Map.Coordinates
import com.miralix.livebart.model.Map.LiveMap
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
class LiveMapJobTest {

    /**
     * createdFromResId comes from Robolectric's drawable shadow and is the resource ID the
     * drawable was loaded from.
     */
    private fun shownLine(activity: android.app.Activity): Int =
        shadowOf(activity.findViewById<ImageView>(R.id.line_img).drawable).createdFromResId

    @Test
    fun trainsDrawnOnChosenLineAndLastLineReopened() {
        val server = StubServer.start()
        try {
            val activity = TransitJobs.home()
            TransitJobs.tab(activity, R.id.liveMapFragment)
            TransitJobs.waitFor { activity.findViewById<ViewGroup>(R.id.mapImageFragment)?.childCount ?: 0 > 1 }
            // Yellow is the line shown when the map is first opened.
            assertEquals(R.drawable.ic_line_yellow, shownLine(activity))

            activity.findViewById<ImageButton>(R.id.red_train).performClick()
            TransitJobs.waitFor { shownLine(activity) == R.drawable.ic_line_red }
            // After the switch, trains must be drawn again on the red line before leaving the tab.
            TransitJobs.waitFor { activity.findViewById<ViewGroup>(R.id.mapImageFragment).childCount > 1 }

            TransitJobs.tab(activity, R.id.homeFragment)
            // Leaving for home and coming back rebuilds the map, so it must reopen the red line
            // chosen above.
            TransitJobs.tab(activity, R.id.liveMapFragment)
            TransitJobs.waitFor { activity.findViewById<ImageView>(R.id.line_img)?.drawable != null }
            assertEquals(R.drawable.ic_line_red, shownLine(activity))
        } finally {
            server.stop()
        }
    }

    @Test
    fun chosenLineShowsAgainAfterTheActivityIsRecreated() {
        val server = StubServer.start()
        try {
            val controller = TransitJobs.start()
            TransitJobs.tab(controller.get(), R.id.liveMapFragment)
            controller.get().findViewById<ImageButton>(R.id.red_train).performClick()
            TransitJobs.waitFor { controller.get().findViewById<ImageView>(R.id.line_img)?.drawable != null }
            // recreate destroys and rebuilds the activity, so the chosen line has to survive
            // beyond the activity instance.
            controller.recreate()
            TransitJobs.waitFor { controller.get().findViewById<ViewGroup>(R.id.mapImageFragment)?.childCount ?: 0 > 1 }
            assertEquals(R.drawable.ic_line_red, shownLine(controller.get()))
        } finally {
            server.stop()
        }
    }

    @Test
    fun trainIsDrawnBetweenThePreviousAndTheReportingStation() {
        StubServer.start().stop()
        // LiveMap is built directly from the graph asset, an empty map and a plain Activity, and
        // then fed JSON, so no network fetch takes part.
        val liveMap = LiveMap(RuntimeEnvironment.getApplication(), "bartGraph.json", HashMap(), Robolectric.setupActivity(Activity::class.java))
        // A north yellow train one minute before Embarcadero comes from Montgomery St. (two minutes away).
        liveMap.computeLiveTrains(JSONObject("""{"station": [{"abbr": "EMBR", "etd": [{"abbreviation": "ANTC",
            "estimate": [{"minutes": "1", "length": "8", "color": "YELLOW", "direction": "North"}]}]}]}"""))
        val coordinates = Coordinates().yellowCoords
        val (embrX, embrY) = coordinates["EMBR"]!!
        val (montX, montY) = coordinates["MONT"]!!
        // single() also checks that exactly one train was placed on the yellow line.
        val train = liveMap.yellowLine.single()
        assertEquals(listOf(embrX, embrY), listOf(train.toStationX, train.toStationY))
        // Halfway on the two-minute segment: if EMBR's x were 100 and MONT's 60, the train would
        // sit at 80, within a tolerance of 0.001.
        assertEquals((embrX + montX) / 2, train.xCoord, 0.001f)
        assertEquals((embrY + montY) / 2, train.yCoord, 0.001f)
    }

    @Test
    fun failedFetchLeavesTheLineButtons() {
        // Starting and then stopping the server leaves nothing listening, so the map's fetch
        // fails.
        StubServer.start().stop()
        val activity = TransitJobs.home()
        TransitJobs.tab(activity, R.id.liveMapFragment)
        repeat(10) { TransitJobs.idle(); Thread.sleep(50) }
        // With no line image present, the map was never drawn, but the red train button must still
        // be on screen.
        assertEquals(null, activity.findViewById<ImageView>(R.id.line_img))
        assertEquals(true, activity.findViewById<ImageButton>(R.id.red_train).isShown)
    }
}

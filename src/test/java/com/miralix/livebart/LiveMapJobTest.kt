package com.miralix.livebart

import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
class LiveMapJobTest {

    private fun shownLine(activity: android.app.Activity): Int =
        shadowOf(activity.findViewById<ImageView>(R.id.line_img).drawable).createdFromResId

    @Test
    fun trainsDrawnOnChosenLineAndLastLineReopened() {
        val server = StubServer.start()
        try {
            val activity = TransitJobs.home()
            TransitJobs.tab(activity, R.id.liveMapFragment)
            TransitJobs.waitFor { activity.findViewById<ViewGroup>(R.id.mapImageFragment)?.childCount ?: 0 > 1 }
            assertEquals(R.drawable.ic_line_yellow, shownLine(activity))

            activity.findViewById<ImageButton>(R.id.red_train).performClick()
            TransitJobs.waitFor { shownLine(activity) == R.drawable.ic_line_red }
            TransitJobs.waitFor { activity.findViewById<ViewGroup>(R.id.mapImageFragment).childCount > 1 }

            TransitJobs.tab(activity, R.id.homeFragment)
            TransitJobs.tab(activity, R.id.liveMapFragment)
            TransitJobs.waitFor { activity.findViewById<ImageView>(R.id.line_img)?.drawable != null }
            assertEquals(R.drawable.ic_line_red, shownLine(activity))
        } finally {
            server.stop()
        }
    }

    @Test
    fun failedFetchLeavesTheLineButtons() {
        StubServer.start().stop()
        val activity = TransitJobs.home()
        TransitJobs.tab(activity, R.id.liveMapFragment)
        repeat(10) { TransitJobs.idle(); Thread.sleep(50) }
        assertEquals(null, activity.findViewById<ImageView>(R.id.line_img))
        assertEquals(true, activity.findViewById<ImageButton>(R.id.red_train).isShown)
    }
}

/*
 * Drives the home departures screen under Robolectric against StubServer. The first test waits for
 * the list to fill after launch and checks the toolbar title, the order of the rows, their
 * destinations and the first wait time. It then stops the server and forces a refresh, expecting
 * the list to empty and the no-data label to show. The second test counts the server's requests
 * for origin EMBR to check that the timed reload stops while another tab is open and starts again
 * on return. Each test starts its own server and stops it in finally, so a failed assertion still
 * releases it.
 */
package com.miralix.livebart

import android.os.Looper
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.miralix.livebart.adapter.EstimatesListAdapter
import com.miralix.livebart.ui.DeparturesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DeparturesJobTest {

    @Test
    fun nearestStationDeparturesSoonestFirstThenServerLossEmptiesList() {
        val server = StubServer.start()
        try {
            val activity = TransitJobs.home()
            val adapter = activity.findViewById<RecyclerView>(R.id.estimates_list).adapter as EstimatesListAdapter
            // The adapter fills asynchronously, so the checks below wait until at least one row
            // has arrived.
            TransitJobs.waitFor { adapter.itemCount > 0 }
            assertEquals("Embarcadero", activity.findViewById<Toolbar>(R.id.toolbar).title)
            val minutes = adapter.currentList.map { it.minutes }
            // Comparing the minutes with their sorted copy checks soonest-first order: [3, 7, 12]
            // passes, while [7, 3, 12] differs from [3, 7, 12] and fails.
            assertEquals(minutes.sorted(), minutes)
            assertTrue(adapter.currentList.map { it.name }.containsAll(listOf("Antioch", "Richmond", "Daly City")))
            assertTrue(minutes[0] < 15)

            // Stopping the server before onRefresh makes the next fetch fail, and the test expects
            // that failure to clear the list instead of keeping the old rows.
            server.stop()
            (TransitJobs.current(activity) as DeparturesFragment).onRefresh()
            TransitJobs.waitFor { adapter.itemCount == 0 }
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.noDataLabel).visibility)
        } finally {
            // This runs even when an assertion above throws, so no test leaves the server
            // listening.
            server.stop()
        }
    }

    @Test
    fun timedReloadStopsWhileAwayAndStartsAgainOnReturn() {
        val server = StubServer.start()
        try {
            val activity = TransitJobs.home()
            // Waiting for the first fetch makes sure the count taken after the tab switch already
            // includes it.
            TransitJobs.waitFor { server.transitRequests("orig=EMBR") > 0 }
            TransitJobs.tab(activity, R.id.alertsFragment)
            val away = server.transitRequests("orig=EMBR")
            // Moving the main looper's clock forward 60 seconds would fire any scheduled reload,
            // and the idle-and-sleep loop below lets off-thread calls finish before the count is
            // compared.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
            repeat(10) { TransitJobs.idle(); Thread.sleep(50) }
            assertEquals(away, server.transitRequests("orig=EMBR"))

            // Returning may fetch at once, so the baseline is read only after the switch has
            // settled.
            TransitJobs.tab(activity, R.id.homeFragment)
            repeat(10) { TransitJobs.idle(); Thread.sleep(50) }
            val back = server.transitRequests("orig=EMBR")
            // Twenty seconds of looper time should cover at least one timed reload, and waitFor
            // then polls until the count rises above the baseline.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
            TransitJobs.waitFor { server.transitRequests("orig=EMBR") > back }
        } finally {
            server.stop()
        }
    }
}

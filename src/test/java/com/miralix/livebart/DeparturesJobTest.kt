package com.miralix.livebart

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
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
class DeparturesJobTest {

    @Test
    fun nearestStationDeparturesSoonestFirstThenServerLossEmptiesList() {
        val server = StubServer.start()
        try {
            val activity = TransitJobs.home()
            val adapter = activity.findViewById<RecyclerView>(R.id.estimates_list).adapter as EstimatesListAdapter
            TransitJobs.waitFor { adapter.itemCount > 0 }
            assertEquals("Embarcadero", activity.findViewById<Toolbar>(R.id.toolbar).title)
            val minutes = adapter.currentList.map { it.minutes }
            assertEquals(minutes.sorted(), minutes)
            assertTrue(adapter.currentList.map { it.name }.containsAll(listOf("Antioch", "Richmond", "Daly City")))
            assertTrue(minutes[0] < 15)

            server.stop()
            (TransitJobs.current(activity) as DeparturesFragment).onRefresh()
            TransitJobs.waitFor { adapter.itemCount == 0 }
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.noDataLabel).visibility)
        } finally {
            server.stop()
        }
    }
}

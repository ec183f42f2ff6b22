package com.miralix.livebart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.miralix.livebart.ui.AlertsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
class AlertsJobTest {

    @Test
    fun heldAdvisoriesListedWithBadgeCountAndClearEmptiesBoth() {
        val server = StubServer.start("Delays at Embarcadero", "Elevator out of service at 16th St. Mission")
        try {
            val activity = TransitJobs.home()
            TransitJobs.tab(activity, R.id.alertsFragment)
            val list = activity.findViewById<RecyclerView>(R.id.alerts_list)
            TransitJobs.waitFor { list.adapter!!.itemCount == 2 }
            val badge = activity.findViewById<BottomNavigationView>(R.id.main_nav).getBadge(R.id.alertsFragment)!!
            assertTrue(badge.isVisible)
            assertEquals(2, badge.number)

            shadowOf(activity).clickMenuItem(R.id.clear_alerts)
            TransitJobs.waitFor { list.adapter!!.itemCount == 0 }
            assertFalse(badge.isVisible)
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.noAlertDataLabel).visibility)
        } finally {
            server.stop()
        }
    }

    @Test
    fun noDelaysShowsEmptyLabelAndFailedRequestEmptiesList() {
        val server = StubServer.start()
        try {
            val activity = TransitJobs.home()
            val alerts = TransitJobs.tab(activity, R.id.alertsFragment) as AlertsFragment
            val label = activity.findViewById<View>(R.id.noAlertDataLabel)
            val list = activity.findViewById<RecyclerView>(R.id.alerts_list)
            TransitJobs.waitFor { label.visibility == View.VISIBLE }
            assertEquals(0, list.adapter!!.itemCount)

            server.addAlert("DELAY", "BART", "Delays at Embarcadero")
            alerts.onRefresh()
            TransitJobs.waitFor { list.adapter!!.itemCount == 1 }
            assertEquals(View.INVISIBLE, label.visibility)

            server.stop()
            alerts.onRefresh()
            TransitJobs.waitFor { list.adapter!!.itemCount == 0 }
            assertEquals(View.VISIBLE, label.visibility)
        } finally {
            server.stop()
        }
    }
}

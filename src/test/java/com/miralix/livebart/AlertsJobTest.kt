/*
 * Runs the alerts screen end to end under Robolectric against a StubServer that answers transit
 * requests. Each test starts the server, opens the home activity, switches to the alerts tab and
 * polls with TransitJobs.waitFor until the views settle, then stops the server in finally.
 * Together they cover the list with its badge, clearing, the posted-date format under a German
 * locale, the timed refresh stopping after the tab is left, and the empty and failed states.
 */
package com.miralix.livebart

import android.os.Looper
import android.view.View
import android.widget.TextView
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
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class AlertsJobTest {

    @Test
    fun heldAdvisoriesListedWithBadgeCountAndClearEmptiesBoth() {
        val server = StubServer.start("Delays at Embarcadero", "Elevator out of service at 16th St. Mission")
        try {
            val activity = TransitJobs.home()
            TransitJobs.tab(activity, R.id.alertsFragment)
            val list = activity.findViewById<RecyclerView>(R.id.alerts_list)
            // The reply arrives asynchronously, so the row count is polled rather than read once.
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
    fun postedDateIsReadInEnglishOnAnyDeviceLanguage() {
        val server = StubServer.start("Delays at Embarcadero")
        val locale = Locale.getDefault()
        try {
            Locale.setDefault(Locale.GERMANY)
            val activity = TransitJobs.home()
            TransitJobs.tab(activity, R.id.alertsFragment)
            TransitJobs.waitFor { activity.findViewById<TextView>(R.id.alert_posted_date) != null }
            // The pattern takes two, two and four digits, then hours and minutes, so month names
            // or locale-specific separators fail it.
            assertTrue(activity.findViewById<TextView>(R.id.alert_posted_date).text.matches(Regex("\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d")))
        } finally {
            // The default locale is process-wide, so it is restored even when an assertion fails.
            Locale.setDefault(locale)
            server.stop()
        }
    }

    @Test
    fun timedUpdateStopsWhenTheScreenIsLeft() {
        val server = StubServer.start()
        try {
            val activity = TransitJobs.home()
            TransitJobs.tab(activity, R.id.alertsFragment)
            TransitJobs.waitFor { server.transitRequests("cmd=bsa") > 0 }
            TransitJobs.tab(activity, R.id.homeFragment)
            // The count is taken only after leaving the tab, so a request already in flight then
            // is not held against the screen.
            val left = server.transitRequests("cmd=bsa")
            // Advances the main looper by six simulated minutes so callbacks delayed within that
            // span run; the idle-and-sleep loop then gives background replies time to land.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6))
            repeat(10) { TransitJobs.idle(); Thread.sleep(50) }
            assertEquals(left, server.transitRequests("cmd=bsa"))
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
            // onRefresh is called directly to refetch once the server holds an advisory.
            alerts.onRefresh()
            TransitJobs.waitFor { list.adapter!!.itemCount == 1 }
            assertEquals(View.INVISIBLE, label.visibility)

            // Stopping the server mid-test makes the next request fail, and the screen must then
            // drop the old row and show the label.
            server.stop()
            alerts.onRefresh()
            TransitJobs.waitFor { list.adapter!!.itemCount == 0 }
            assertEquals(View.VISIBLE, label.visibility)
        } finally {
            server.stop()
        }
    }
}

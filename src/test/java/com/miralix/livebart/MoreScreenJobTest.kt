/*
 * Tests navigation from the More screen and the location rationale screen. JUnit builds a new
 * instance for each test, so each test gets its own server, a set-up HomeActivity and that
 * activity's NavController, and stopServer stops the server afterwards. click and idle advance the
 * main looper by 300 ms so that each navigation completes before nav.currentDestination is read.
 * One test opens each of the three More entries and goes back each time. The other checks that the
 * rationale screen's settings button opens the app's system settings and that its exit button
 * returns home.
 */
package com.miralix.livebart

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.navigation.Navigation
import com.miralix.livebart.ui.DeparturesFragmentDirections
import com.miralix.livebart.ui.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MoreScreenJobTest {

    private val server = StubServer.start()
    private val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    private val nav = Navigation.findNavController(activity, R.id.navHost)

    @After
    fun stopServer() = server.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    @Test
    fun moreScreenOpensItsThreeTargets() {
        click(R.id.moreSettingsFragment)
        for ((entry, target) in listOf(R.id.moreAlerts to R.id.alertsFragment,
                R.id.moreTripPlanner to R.id.tripPlannerFragment, R.id.moreDefaultStation to R.id.defaultStationFragment)) {
            click(entry)
            assertEquals(target, nav.currentDestination!!.id)
            // Going back each time means the next entry is clicked from the More screen again.
            activity.onBackPressed()
            idle()
            assertEquals(R.id.moreSettingsFragment, nav.currentDestination!!.id)
        }
    }

    @Test
    fun rationaleScreenOpensSettingsOrExits() {
        // Location denied with the rationale due: departures opens the rationale screen.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true)
        idle()
        // A denial for request code 0 is the result that departures acts on.
        activity.onRequestPermissionsResult(0, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        assertEquals(R.id.locationRationaleFragment, nav.currentDestination!!.id)

        click(R.id.settingsButton)
        // The settings button starts the app-details settings screen and also leaves the rationale
        // screen for home.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        assertEquals(R.id.homeFragment, nav.currentDestination!!.id)

        // The rationale screen is opened again directly through its generated action so the exit
        // button can be tested.
        nav.navigate(DeparturesFragmentDirections.notifyNoLocation())
        idle()
        click(R.id.exitButton)
        assertEquals(R.id.homeFragment, nav.currentDestination!!.id)
    }
}

/*
 * Drives HomeActivity under Robolectric for the job tests. start() grants fine location and
 * simulates a GPS fix before setup(), so both are in place when the activity is created and
 * resumed. waitFor() polls a condition on the test thread. Each turn runs the main looper 100 ms
 * ahead and sleeps 20 ms, and it fails with "timed out" after 15 seconds of real time.
 */
package com.miralix.livebart

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.miralix.livebart.ui.HomeActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Shared steps of the transit job tests: start HomeActivity near Embarcadero, wait, switch tabs. */
object TransitJobs {
    fun home(): HomeActivity = start().get()

    fun start(): ActivityController<HomeActivity> {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 37.7929; longitude = -122.3971 })
        return Robolectric.buildActivity(HomeActivity::class.java).setup()
    }

    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idle()
            Thread.sleep(20)
        }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * tab() and current() both return the primary navigation fragment of the navHost fragment's
     * child manager, so they give the screen that is on show now. The !! makes either throw when
     * the host or that fragment is missing.
     */
    fun tab(activity: HomeActivity, id: Int): Fragment {
        activity.findViewById<BottomNavigationView>(R.id.main_nav).selectedItemId = id
        shadowOf(Looper.getMainLooper()).idle()
        return current(activity)
    }

    fun current(activity: HomeActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.navHost)!!.childFragmentManager.primaryNavigationFragment!!
}

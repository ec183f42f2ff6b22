/*
 * Checks that opening HomeActivity posts the device's last location and Android id to the crowd
 * endpoint of a StubServer. The id, the fine-location grant and a GPS fix are all set before the
 * activity starts, because CrowdAlertsService returns early without the permission and sends only
 * a last known location.
 */
package com.miralix.livebart

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import com.miralix.livebart.ui.HomeActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
class CrowdAlertsJobTest {

    @Test
    fun homeActivityPostsTheLastLocationWithTheDeviceId() {
        val server = StubServer.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-42")
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER)
                .apply { latitude = 37.7929; longitude = -122.3971; time = System.currentTimeMillis() })

            Robolectric.buildActivity(HomeActivity::class.java).setup()
            // Polls for up to ten seconds, idling the main looper so queued callbacks run, until
            // the first post arrives.
            val end = System.currentTimeMillis() + 10000
            while (server.crowd().posts().isEmpty() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            // The extra pause lets any second post land, so single() fails on a duplicate as well
            // as on none.
            Thread.sleep(300)

            val post = server.crowd().posts().single()
            assertTrue(post, post.contains("\"id\":\"device-42\""))
            assertTrue(post, post.contains("\"latitude\":37.7929") && post.contains("\"longitude\":-122.3971"))
        } finally {
            server.stop()
        }
    }
}

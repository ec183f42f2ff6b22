/*
 * Checks that a departures screen view reaches both SDK loggers through the app's wrappers. The
 * test confirms the injected analytics is a CombinedAnalytics, swaps in one built by
 * AppModule.providesAnalytics over Mockito mocks, then pauses and resumes the activity so the
 * fragment logs again.
 */
package com.miralix.livebart

import android.os.Bundle
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.miralix.livebart.module.AppModule
import com.miralix.livebart.service.CombinedAnalytics
import com.miralix.livebart.service.FacebookAnalytics
import com.miralix.livebart.service.FirebaseAnalytics
import com.miralix.livebart.ui.DeparturesFragment
import com.miralix.livebart.ui.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.ArgumentCaptor
import org.mockito.Mockito.eq
import org.mockito.Mockito.mock
import org.mockito.Mockito.verify
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.StubServer
import com.google.firebase.analytics.FirebaseAnalytics as FirebaseLogger

@RunWith(RobolectricTestRunner::class)
class AnalyticsJobTest {

    private val server = StubServer.start()

    @After
    fun stopServer() = server.stop()

    @Test
    fun departuresScreenViewReachesBothWrappers() {
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val activity = controller.get()
        val departures = activity.supportFragmentManager.findFragmentById(R.id.navHost)!!
            .childFragmentManager.fragments.single() as DeparturesFragment
        assertTrue(departures.analytics is CombinedAnalytics)

        // The app's wrappers, combined as AppModule does, over recording SDK loggers.
        val firebase = mock(FirebaseLogger::class.java)
        val facebook = mock(AppEventsLogger::class.java)
        departures.analytics = AppModule.providesAnalytics(FirebaseAnalytics(firebase), FacebookAnalytics(facebook))
        // The first screen view went to the injected analytics, so the one verified below has to
        // come from this second resume.
        controller.pause().resume()

        verify(firebase).setCurrentScreen(activity, "Departures Screen", "HomeActivity")
        val bundle = ArgumentCaptor.forClass(Bundle::class.java)
        verify(facebook).logEvent(eq("screen_name"), bundle.capture())
        // On the Facebook side the screen name travels in the description parameter, not as the
        // event name.
        assertEquals("Departures Screen", bundle.value.getString(AppEventsConstants.EVENT_PARAM_DESCRIPTION))
    }
}

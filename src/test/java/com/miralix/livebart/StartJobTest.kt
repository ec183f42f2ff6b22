/*
 * Sets up HomeActivity once without a server and checks its shell: an action bar, the navigation
 * graph starting at homeFragment, a bottom menu of at most five items that includes feedback with
 * alerts in fifth place, and an AdView as the first child of the ad container.
 */
package com.miralix.livebart

import android.widget.FrameLayout
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.miralix.livebart.ui.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartJobTest {

    @Test
    fun homeActivityStartsWithToolbarBottomNavigationAndBanner() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

        assertTrue(activity.supportActionBar != null)
        // The primary navigation fragment is the nav host, and if it were missing, let would yield
        // null and fail the comparison.
        assertEquals(R.id.homeFragment, activity.supportFragmentManager.primaryNavigationFragment
            ?.let { androidx.navigation.fragment.NavHostFragment.findNavController(it).currentDestination?.id })
        val menu = activity.findViewById<BottomNavigationView>(R.id.main_nav).menu
        assertTrue(menu.size() <= 5)
        assertTrue(menu.findItem(R.id.feedbackFragment) != null)
        // Index 4 is the fifth item. getItem throws if the menu has fewer items, which also fails
        // the test.
        assertEquals(R.id.alertsFragment, menu.getItem(4).itemId)
        assertTrue(activity.findViewById<FrameLayout>(R.id.adViewContainer).getChildAt(0) is AdView)
    }
}

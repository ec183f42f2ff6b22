/*
 * Tests the rating prompt chain and the wait each answer stores. launch seeds the shared
 * preferences so that the activity starts as the seventh launch, eight days after the first, with
 * a seven-day wait, which lets EnjoyingLiveBartDialog show. answer finds the single dialog
 * fragment of a given type and clicks one of its buttons. Each path is then checked by where it
 * leads (store intent, error dialog or feedback tab) and by the next wait in AppRating, with the
 * launch count reset to 0. The last test also checks that a launch inside the wait shows no prompt
 * and only counts.
 */
package com.miralix.livebart

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.miralix.livebart.sharedpreferences.AppRating
import com.miralix.livebart.sharedpreferences.SharedPreferencesKeys
import com.miralix.livebart.ui.HomeActivity
import com.miralix.livebart.ui.dialogs.EnjoyingLiveBartDialog
import com.miralix.livebart.ui.dialogs.ErrorDialog
import com.miralix.livebart.ui.dialogs.GiveFeedbackDialog
import com.miralix.livebart.ui.dialogs.RateLiveBartDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
class RatingJobTest {

    private val app = RuntimeEnvironment.getApplication()
    private val server = StubServer.start()
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private val day = 24L * 60 * 60 * 1000

    @After
    fun stopServer() = server.stop()

    /** Launches the app for the 7th time, firstLaunchAgo after the first launch, with a 7-day wait. */
    private fun launch(firstLaunchAgo: Long = 8 * day): HomeActivity {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The file name must match the one AppRating reads. A launch count of 6 makes this launch
        // the seventh.
        app.getSharedPreferences("Live Bart SharedPrefs", Context.MODE_PRIVATE).edit()
            .putLong(SharedPreferencesKeys.LaunchCount.key, 6)
            .putLong(SharedPreferencesKeys.FirstLaunch.key, System.currentTimeMillis() - firstLaunchAgo)
            .putInt(SharedPreferencesKeys.DaysUntilPrompt.key, 7)
            .commit()
        // Idling lets the dialog fragment's transaction commit before answer looks for it.
        return Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    private inline fun <reified T : DialogFragment> HomeActivity.answer(button: Int) {
        // single() fails when no dialog of type T, or more than one, is showing, so each answer
        // also asserts that the expected dialog appeared.
        val dialog = supportFragmentManager.fragments.filterIsInstance<T>().single().dialog as AlertDialog
        dialog.getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A new wait always comes with the launch count reset to zero.
     */
    private fun assertNextWait(days: Int) {
        assertEquals(days, AppRating.getDaysUntilPrompt())
        assertEquals(0L, AppRating.getLaunchCount())
    }

    @Test
    fun enjoyingThenRateOpensTheStoreAndWaits182Days() {
        val activity = launch()
        activity.answer<EnjoyingLiveBartDialog>(DialogInterface.BUTTON_POSITIVE)
        activity.answer<RateLiveBartDialog>(DialogInterface.BUTTON_POSITIVE)
        assertEquals("market://details?id=" + app.packageName, shadowOf(activity).nextStartedActivity.dataString)
        assertNextWait(182)
    }

    @Test
    fun rateWithNoStoreAppShowsTheErrorDialog() {
        // With checkActivities on, starting an activity that nothing resolves throws, so the store
        // intent fails and the error dialog must appear.
        shadowOf(app).checkActivities(true)
        val activity = launch()
        activity.answer<EnjoyingLiveBartDialog>(DialogInterface.BUTTON_POSITIVE)
        activity.answer<RateLiveBartDialog>(DialogInterface.BUTTON_POSITIVE)
        assertTrue(activity.supportFragmentManager.fragments.any { it is ErrorDialog })
    }

    @Test
    fun notEnjoyingThenGiveFeedbackSelectsTheFeedbackTab() {
        val activity = launch()
        activity.answer<EnjoyingLiveBartDialog>(DialogInterface.BUTTON_NEGATIVE)
        activity.answer<GiveFeedbackDialog>(DialogInterface.BUTTON_POSITIVE)
        assertEquals(R.id.feedbackFragment, activity.findViewById<BottomNavigationView>(R.id.main_nav).selectedItemId)
        assertNextWait(91)
    }

    @Test
    fun laterWaits91DaysNoWaits7AndNoPromptBeforeTheWait() {
        // Each launch reseeds the same preferences, so the second launch again starts as launch
        // seven after eight days.
        launch().run {
            answer<EnjoyingLiveBartDialog>(DialogInterface.BUTTON_POSITIVE)
            answer<RateLiveBartDialog>(DialogInterface.BUTTON_NEUTRAL)
        }
        // Later on the rate dialog waits 91 days, while No waits 7 days.
        assertNextWait(91)
        launch().run {
            answer<EnjoyingLiveBartDialog>(DialogInterface.BUTTON_POSITIVE)
            answer<RateLiveBartDialog>(DialogInterface.BUTTON_NEGATIVE)
        }
        assertNextWait(7)

        // Six days is inside the seven-day wait, so no prompt shows and the count goes from 6 to 7
        // without a reset.
        val early = launch(firstLaunchAgo = 6 * day)
        assertTrue(early.supportFragmentManager.fragments.none { it is EnjoyingLiveBartDialog })
        assertEquals(7L, AppRating.getLaunchCount())
    }
}

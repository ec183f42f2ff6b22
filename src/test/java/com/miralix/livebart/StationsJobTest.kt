/*
 * Tests how the departures station is chosen, the three station list tabs, favourites, search and
 * the default station. locateAt grants location at a point and launch sets up HomeActivity.
 * current reaches the nav host's primary fragment, and page switches its ViewPager, finds the page
 * fragment whose ordering argument names Ordering.values()[tab], and lays that page out so its
 * RecyclerView attaches rows. From the tests, tab 0 is by distance, 1 by name and 2 favourites.
 * favStatus reads FavoritesDB directly, so heart clicks are checked in storage as well as on
 * screen.
 */
package com.miralix.livebart

import android.Manifest
import android.app.Application
import android.app.SearchManager
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.miralix.livebart.model.Ordering
import com.miralix.livebart.service.StationSuggestionProvider
import com.miralix.livebart.sharedpreferences.FavoritesDB
import com.miralix.livebart.ui.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.StubServer
import java.time.Duration

/** Jobs 3, 4, 5, 14 and the location half of job 2: stations, favourites, search, default station. */
@RunWith(RobolectricTestRunner::class)
class StationsJobTest {

    private val server = StubServer.start()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var controller: ActivityController<HomeActivity>
    /**
     * A getter rather than a stored value, so after a relaunch it refers to the new controller's
     * activity.
     */
    private val activity get() = controller.get()

    @After
    fun stopServer() = server.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    /** Grants the location permission, with the device at the given place. */
    private fun locateAt(latitude: Double, longitude: Double) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { this.latitude = latitude; this.longitude = longitude })
    }

    private fun launch() {
        controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        idle()
    }

    private fun title() = activity.supportActionBar!!.title.toString()

    /**
     * The double-bang operators throw if the nav host or its primary fragment is missing, failing
     * the test at the lookup.
     */
    private fun current(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.navHost)!!
        .childFragmentManager.primaryNavigationFragment!!

    /** Tab [tab] of the current station screen, laid out. */
    private fun page(tab: Int): View {
        val root = current().requireView()
        // Falls back to the view_pager ID when the screen has no viewPager view.
        val pager = root.findViewById<ViewPager>(R.id.viewPager) ?: root.findViewById(R.id.view_pager)
        pager.currentItem = tab
        idle()
        val page = current().childFragmentManager.fragments.first { it.arguments?.getString("ordering") == Ordering.values()[tab].name }
        return page.requireView().apply {
            // Rows are created only after measure and layout. The 8000 px height lets many rows
            // attach at once, and only those that fit are counted by rows.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 8000)
        }
    }

    /** The rows of the station list in tab [tab]. */
    private fun rows(tab: Int): List<View> {
        val list = page(tab).findViewById<RecyclerView>(R.id.closestListDistance)
        // childCount covers attached rows only, so a very long list is cut at what fits the
        // laid-out height.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun name(row: View) = row.findViewById<TextView>(R.id.name).text.toString()

    private fun openStations(latitude: Double, longitude: Double) {
        locateAt(latitude, longitude)
        launch()
        shadowOf(activity).clickMenuItem(R.id.action_stations)
        idle()
    }

    /** The favourite status FavoritesDB holds for the station, as StationsListFragment reads it. */
    private fun favStatus(abbreviation: String) = FavoritesDB(app).read_all_data(activity.stationService.find(abbreviation).id).use {
        var status: String? = null
        while (it.moveToNext()) status = it.getString(it.getColumnIndex(FavoritesDB.FAVORITE_STATUS))
        status
    }

    @Test
    fun departuresPicksTheNearestStationWithPermission() {
        locateAt(37.8528, -122.2701)
        launch()
        // Ashby is expected for this point, so the nearest station is picked from the location.
        assertEquals("Ashby", title())
    }

    @Test
    fun departuresPicksTheFirstStationWhenDenied() {
        launch()
        // A result for another request code leaves the pending request in place.
        activity.onRequestPermissionsResult(1, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_DENIED))
        // A denial for request code 0 makes departures fall back to the first station in the list.
        activity.onRequestPermissionsResult(0, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        assertEquals("12th St. Oakland City Center", title())
    }

    @Test
    fun stationListsByDistanceByNameAndFavourites() {
        openStations(37.7894, -122.4011)
        val byDistance = rows(0)
        // The three stations nearest the point, in distance order, with the distance unit given in
        // miles.
        assertEquals(listOf("Montgomery St.", "Embarcadero", "Powell St."), byDistance.take(3).map(::name))
        assertEquals("Miles", byDistance[0].findViewById<TextView>(R.id.unit).text)
        assertEquals("12th St. Oakland City Center", name(rows(1)[0]))
        // No favourites exist before any heart click, so the list is empty and its placeholder is
        // visible.
        assertEquals(0, rows(2).size)
        assertEquals(View.VISIBLE, page(2).findViewById<View>(R.id.no_fav_yet).visibility)
    }

    @Test
    fun heartStoresAndClearsAFavourite() {
        openStations(37.7894, -122.4011)
        // The heart on the nearest row, Montgomery St., stores the status "1".
        rows(0)[0].findViewById<View>(R.id.fav_button).performClick()
        assertEquals("1", favStatus("MONT"))
        val favourites = rows(2)
        assertEquals(listOf("Montgomery St."), favourites.map(::name))
        // Clicking the heart again from the favourites tab stores "0", and the row should then
        // leave that tab.
        favourites[0].findViewById<View>(R.id.fav_button).performClick()
        assertEquals("0", favStatus("MONT"))
        Thread.sleep(200) // the list's diff runs on a background thread
        assertEquals(0, rows(2).size)
    }

    @Test
    fun searchIntentListsMatchingStations() {
        locateAt(37.7894, -122.4011)
        launch()
        // newIntent delivers the search to the running activity, and the matches appear in the
        // by-name tab.
        controller.newIntent(Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "berkeley"))
        idle()
        assertEquals(listOf("Downtown Berkeley", "North Berkeley"), rows(1).map(::name))
    }

    @Test
    fun providerSuggestsMatchingStations() {
        // Queries the provider's search_suggest_query path and collects SUGGEST_COLUMN_TEXT_1
        // values, and generateSequence stops at the first null once the cursor runs out.
        fun suggest(text: String) = app.contentResolver.query(
            Uri.parse("content://${StationSuggestionProvider.AUTHORITY}/search_suggest_query/$text"), null, null, null, null)!!.use {
            generateSequence { if (it.moveToNext()) it.getString(it.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1)) else null }.toList()
        }
        assertEquals(listOf("Downtown Berkeley", "North Berkeley"), suggest("berk"))
        // A query with no match gives an empty cursor, not null, since the helper's double-bang
        // operator would otherwise throw.
        assertEquals(emptyList<String>(), suggest("xyz"))
    }

    @Test
    fun viewLinkSelectsItsStation() {
        launch()
        // A VIEW link of URI_PREFIX followed by a station abbreviation selects that station.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(StationSuggestionProvider.URI_PREFIX + "MONT")))
        idle()
        assertEquals("Montgomery St.", title())
    }

    @Test
    fun defaultStationIsStoredAndOpensTheNextLaunch() {
        locateAt(37.8528, -122.2701)
        launch()
        activity.findViewById<BottomNavigationView>(R.id.main_nav).selectedItemId = R.id.moreSettingsFragment
        idle()
        activity.findViewById<View>(R.id.moreDefaultStation).performClick()
        idle()
        // The override switch must be on before the change-station row opens the picker.
        activity.findViewById<View>(R.id.overrideDefaultStationSwitch).performClick()
        activity.findViewById<View>(R.id.defaultStationChangeStationWrapper).performClick()
        idle()
        // The picker shows the station tabs, and Embarcadero is clicked in the by-name list.
        rows(1).first { name(it) == "Embarcadero" }.performClick()
        idle()
        assertEquals("Embarcadero", activity.findViewById<TextView>(R.id.selectedDefaultStation).text)
        // The choice is stored in FavoritesDB by its abbreviation, EMBR.
        assertEquals("EMBR", FavoritesDB(app).defaultStation.abbreviation)
        // After a full teardown and a new launch, the device is still at Ashby, yet the stored
        // default wins and Embarcadero is shown.
        controller.pause().stop().destroy()
        launch()
        assertEquals("Embarcadero", title())
    }
}

/*
 * Robolectric tests that drive the trip planner through its UI against the stub transit server.
 * From the More tab a test opens the planner and picks stations from the picker's closest-stations
 * list. It then waits for the route screen and reads the first trip on each of its two pager
 * pages. JUnit builds a new instance for each test, and the fields run in order. The StubServer
 * therefore starts, and points the app's API properties at itself, before HomeActivity is built.
 * @After stops that server.
 */
package com.miralix.livebart

import android.content.Context
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.miralix.livebart.adapter.StationsListAdapter
import com.miralix.livebart.adapter.TripListAdapter
import com.miralix.livebart.algorithm.classes.Trip
import com.miralix.livebart.ui.RouteFragment
import com.miralix.livebart.ui.TripDetailsFragment
import com.miralix.livebart.ui.TripListFragment
import com.miralix.livebart.ui.TripPlannerFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
class TripPlannerJobTest {
    private val server = StubServer.start()
    private val activity = TransitJobs.home()
    /**
     * Matches a 12-hour time such as "08:05 PM"; the details test also joins two of these with a
     * dash to match a time range.
     */
    private val time = Regex("\\d\\d:\\d\\d [AP]M")

    @After
    fun stop() = server.stop()

    /** Picks a station by name on the current picker screen's first tab. */
    private fun pick(name: String) {
        // Waits until the shown fragment has the list and the adapter holds a row with exactly
        // this name; indexOfFirst then takes the first such row.
        TransitJobs.waitFor { TransitJobs.current(activity).view?.findViewById<View>(R.id.closestListDistance) != null }
        val list = TransitJobs.current(activity).view!!.findViewById<RecyclerView>(R.id.closestListDistance)
        val adapter = list.adapter as StationsListAdapter
        TransitJobs.waitFor { adapter.currentList.any { it.name == name } }
        val position = adapter.currentList.indexOfFirst { it.name == name }
        // A row far down the list has no view holder until it is scrolled into view, so the holder
        // is waited for before its row is clicked.
        list.scrollToPosition(position)
        TransitJobs.waitFor { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        TransitJobs.idle()
    }

    /**
     * Returns only after the route screen has replaced the planner, which is what picking the
     * destination leads to.
     */
    private fun routes(origin: String?, destination: String): RouteFragment {
        pickBoth(origin, destination)
        TransitJobs.waitFor { TransitJobs.current(activity) is RouteFragment }
        return TransitJobs.current(activity) as RouteFragment
    }

    /**
     * A null origin keeps the origin the planner fills in itself. The tests that pass null expect
     * Embarcadero, next to the location that TransitJobs.start simulates.
     */
    private fun pickBoth(origin: String?, destination: String) {
        TransitJobs.tab(activity, R.id.moreSettingsFragment)
        activity.findViewById<View>(R.id.moreTripPlanner).performClick()
        TransitJobs.waitFor { TransitJobs.current(activity) is TripPlannerFragment }
        val planner = TransitJobs.current(activity).view!!
        // The origin label is empty until the planner has set its default, so no click happens
        // before that.
        TransitJobs.waitFor { planner.findViewById<TextView>(R.id.trip_choose_station).text.isNotEmpty() }
        if (origin != null) {
            planner.findViewById<View>(R.id.trip_choose_station).performClick()
            pick(origin)
            // After the origin is picked, the planner has to be back on screen before its
            // destination button can be clicked.
            TransitJobs.waitFor { TransitJobs.current(activity).view?.findViewById<View>(R.id.trip_choose_destination) != null }
        }
        TransitJobs.current(activity).view!!.findViewById<View>(R.id.trip_choose_destination).performClick()
        pick(destination)
    }

    /** The fastest and the seat trip, as the two tabs list them. */
    private fun trips(route: RouteFragment): List<Trip> {
        val pager = route.view!!.findViewById<ViewPager>(R.id.route_viewpager)
        // Page 0 holds the fastest trips and page 1 the seat trips. Each page's first row is
        // taken, so an empty list on either page throws here.
        return (0..1).map { (pager.adapter!!.instantiateItem(pager, it) as TripListFragment).view!!
            .findViewById<RecyclerView>(R.id.tripList).adapter as TripListAdapter }.map { it.currentList[0] }
    }

    /**
     * Leg after leg; a station shared by two legs is not merged.
     */
    private fun stations(trip: Trip) = trip.routes.flatMap { r -> r.stations.map { it.abbr } }

    @Test
    fun originAndDestinationGiveFastestAndSeatTripsAndSwapReverses() {
        val route = routes(null, "Daly City")
        val (fast, seat) = trips(route)
        // The fastest trip from Embarcadero is one leg of nine stations. Its first row shows 8
        // stops, which is one fewer than the nine listed stations, origin included.
        assertEquals(listOf("EMBR", "MONT", "POWL", "CIVC", "16TH", "24TH", "GLEN", "BALB", "DALY"), stations(fast))
        assertEquals("DALY", stations(seat).last())
        assertTrue(seat.routes.size == 2 && stations(seat).first() == "EMBR")
        val row = route.view!!.findViewById<RecyclerView>(R.id.tripList).getChildAt(0)
        assertTrue(row.findViewById<TextView>(R.id.arrival_time).text.matches(time))
        assertEquals("8", row.findViewById<TextView>(R.id.stops).text)

        // The switch swaps origin and destination, so the new fastest trip must run the same
        // stations backwards.
        route.view!!.findViewById<View>(R.id.vertical_switch).performClick()
        TransitJobs.idle()
        val swapped = trips(route)[0]
        assertEquals(stations(fast).reversed(), stations(swapped))

        val pager = route.view!!.findViewById<ViewPager>(R.id.route_viewpager)
        (pager.adapter!!.instantiateItem(pager, 0) as TripListFragment).onRefresh()
        TransitJobs.waitFor { trips(route)[0] !== swapped }
        assertEquals(stations(swapped), stations(trips(route)[0]))
    }

    @Test
    fun transferTripShowsBothLegsInDetails() {
        // This pair needs a transfer, and both pages give the same two-leg trip.
        val route = routes("Pleasant Hill/Contra Costa Centre", "Fremont")
        val (fast, seat) = trips(route)
        assertEquals(2, fast.routes.size)
        assertEquals(fast, seat)
        route.view!!.findViewById<RecyclerView>(R.id.tripList).getChildAt(0).performClick()
        TransitJobs.waitFor { TransitJobs.current(activity) is TripDetailsFragment }
        val details = TransitJobs.current(activity).view!!
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.transfer_icon).visibility)
        assertEquals("Fremont", details.findViewById<TextView>(R.id.towards_station).text)
        assertTrue(details.findViewById<TextView>(R.id.time_range).text.matches(Regex("$time-$time")))
        // The expected count equals stations(fast).size, one detail row per station listed across
        // both legs.
        assertEquals(2 + stations(fast).size - 2, details.findViewById<RecyclerView>(R.id.detail_list).adapter!!.itemCount)
    }

    @Test
    fun eachCardShowsItsOwnTripAndARecycledCardDropsOldLegs() {
        val route = routes(null, "Daly City")
        val (fast, seat) = trips(route)
        // Without an item animator, changes are applied at once, so no old card is left animating
        // out.
        val list = route.view!!.findViewById<RecyclerView>(R.id.tripList).apply { itemAnimator = null }
        val adapter = list.adapter as TripListAdapter
        // Waits for the list diff to commit through the submitList callback. It then measures and
        // lays out the list at 1080x4000 so that a holder is bound for every card shown.
        fun show(vararg shown: Trip): List<View> {
            var submitted = false
            adapter.submitList(shown.toList()) { submitted = true }
            TransitJobs.waitFor { submitted }
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            return shown.indices.map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        }
        fun text(card: View, id: Int) = card.findViewById<TextView>(id).text.toString()
        // The third card is built from both trips. The checks show it with the seat trip's
        // second-leg destination and the fast trip's first-leg destination as its third station.
        val cards = show(fast, seat, Trip(seat, fast))
        assertEquals(fast.routes[0].line.destination, text(cards[0], R.id.destination))
        assertEquals(View.GONE, cards[0].findViewById<View>(R.id.second_destination).visibility)
        assertEquals(seat.routes[1].line.destination, text(cards[1], R.id.second_destination))
        assertEquals(seat.routes[1].line.destination, text(cards[2], R.id.second_destination))
        assertEquals(fast.routes[0].line.destination, text(cards[2], R.id.third_station))

        // The seat card is bound to the two-leg trip. Showing the one-leg fast trip after it must
        // hide second_destination again rather than keep the old leg.
        show(seat)
        show(fast)
        assertEquals(View.GONE, show(fast)[0].findViewById<View>(R.id.second_destination).visibility)

        // The second card holds the two-leg seat trip, so its details must show the transfer icon.
        show(fast, seat)[1].performClick()
        TransitJobs.waitFor { TransitJobs.current(activity) is TripDetailsFragment }
        assertEquals(View.VISIBLE, TransitJobs.current(activity).view!!.findViewById<View>(R.id.transfer_icon).visibility)
    }

    @Test
    fun sameStationTwiceShowsErrorDialog() {
        // The default origin is Embarcadero, so picking it as the destination too must bring up
        // the alert.
        pickBoth(null, "Embarcadero")
        assertEquals("You cannot pick the same destination and station",
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
    }

    @Test
    fun sliderIsStoredAndMovesTheSeatStation() {
        val seatAtDefault = stations(trips(routes(null, "Daly City"))[1])
        shadowOf(activity).clickMenuItem(R.id.trip_planner_settings)
        TransitJobs.idle()
        val seekBar = TransitJobs.current(activity).view!!.findViewById<SeekBar>(R.id.seekBar)
        // A touch that does not move the slider keeps the value it shows.
        shadowOf(seekBar).onSeekBarChangeListener.onStopTrackingTouch(seekBar)
        // Before any move the stored value is 15. The default of 0 passed to getInt only shows up
        // if nothing was stored.
        assertEquals(15, activity.getPreferences(Context.MODE_PRIVATE).getInt(activity.getString(R.string.slider_val), 0))
        seekBar.progress = 45
        shadowOf(seekBar).onSeekBarChangeListener.onStopTrackingTouch(seekBar)
        assertEquals(45, activity.getPreferences(Context.MODE_PRIVATE).getInt(activity.getString(R.string.slider_val), 0))
        // Going up returns to the route screen. The seat trip computed with the slider at 45 must
        // then differ from the one at the default.
        shadowOf(activity).clickMenuItem(android.R.id.home)
        TransitJobs.waitFor { TransitJobs.current(activity) is RouteFragment }
        assertNotEquals(seatAtDefault, stations(trips(TransitJobs.current(activity) as RouteFragment)[1]))
    }

    @Test
    fun noTripShowsNoDataLabel() {
        // With the server stopped before the route search, the transit calls get no answer and the
        // route screen must show its no-data label.
        server.stop()
        val route = routes(null, "Daly City")
        assertEquals(View.VISIBLE, route.view!!.findViewById<View>(R.id.noDataLabel).visibility)
    }
}

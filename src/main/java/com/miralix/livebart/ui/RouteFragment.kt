/*
 * Plans a trip between two stations. It reads the chosen origin and destination from view models
 * shared with the host activity, builds a StationsSingletone from "bartGraph.json" and a saved
 * slider value, and shows the trips it returns as tabs in a ViewPager. The fields for both
 * stations, their abbreviations, stationSingleton and resultTrip are shared by the lifecycle
 * callbacks, the observers and the swap button. onAttach must set up the view models before
 * onCreateView runs, and both selections must already hold a station. Picking a route stores it in
 * RouteViewModel and then navigates to the details screen.
 */
package com.miralix.livebart.ui

import android.content.Context
import android.os.Bundle
import android.os.StrictMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.miralix.livebart.LiveBartActivity
import com.miralix.livebart.R
import com.miralix.livebart.adapter.SelectMethodPagerAdapter
import com.miralix.livebart.algorithm.StationsSingletone
import com.miralix.livebart.algorithm.classes.Route
import com.miralix.livebart.model.Method
import com.miralix.livebart.model.RouteSelectedListener
import com.miralix.livebart.model.Station
import com.miralix.livebart.service.APIService
import com.miralix.livebart.service.Analytics
import com.miralix.livebart.service.LocationService
import com.miralix.livebart.service.PermissionRequestQueue
import com.miralix.livebart.service.StationService
import com.miralix.livebart.viewmodel.RouteViewModel
import com.miralix.livebart.viewmodel.TripPlannerDestinationViewModel
import com.miralix.livebart.viewmodel.TripPlannerStationViewModel

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class RouteFragment : Fragment() {

    /**
     * Without this call the fragment never receives onCreateOptionsMenu or onOptionsItemSelected.
     */
    init {
        setHasOptionsMenu(true)
    }

    // Injected dependencies
    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var locationService: LocationService

    @Inject
    lateinit var stationService: StationService

    @Inject
    lateinit var apiService: APIService

    /**
     * Taken from the host only when the host is LiveBartActivity; with any other host it stays
     * null.
     */
    private var permissionRequestQueue: PermissionRequestQueue? = null
    private var mMethodPagerAdapter: SelectMethodPagerAdapter? = null
    /**
     * These view models are assigned only in onAttach, and only when the host is LiveBartActivity;
     * with any other host, onCreateView throws UninitializedPropertyAccessException when it reads
     * them.
     */
    private lateinit var routeViewModel: RouteViewModel
    private lateinit var tripPlannerStationViewModel: TripPlannerStationViewModel
    private lateinit var tripPlannerDestinationViewModel: TripPlannerDestinationViewModel
    /**
     * Origin and destination, with their abbreviations, are kept in step and swapped as pairs by
     * the vertical switch.
     */
    private lateinit var currentStation: Station
    private lateinit var destinationStation: Station
    private lateinit var stationAbbrev: String
    private lateinit var destinationAbbrev: String
    private lateinit var stationSingleton: StationsSingletone
    /**
     * Holds the latest non-null trip result; a lookup that returns null leaves the previous value
     * in place.
     */
    private lateinit var resultTrip: StationsSingletone.resultTrips
    /**
     * Stays null until onCreateView, so the menu and click handlers reach it through safe calls.
     */
    private var navController: NavController? = null

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so the @Inject fields are filled before anything
        // else in the fragment uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)

        val activity = activity

        if (activity is LiveBartActivity) {
            this.permissionRequestQueue = activity.permissionRequestQueue

            // Scoping to the activity lets the station search fragments write to the same instance
            // that this fragment reads.
            tripPlannerStationViewModel = ViewModelProviders.of(activity).get(TripPlannerStationViewModel::class.java)
            // With the fragment as lifecycle owner, values arrive only once it is started, which
            // is after onCreateView has set stationSingleton for updateStation to use.
            tripPlannerStationViewModel.selectedStation.observe(this, onStationChanged)

            tripPlannerDestinationViewModel = ViewModelProviders.of(activity).get(TripPlannerDestinationViewModel::class.java)
            tripPlannerDestinationViewModel.selectedStation.observe(this, onDestinationChanged)

            routeViewModel = ViewModelProviders.of(activity).get(RouteViewModel::class.java)

        }
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_trip_planner, menu)
        super.onCreateOptionsMenu(menu, menuInflater)
    }

    override fun
            onOptionsItemSelected(item: MenuItem): Boolean {
        // The settings item navigates but still falls through to super, so the return value comes
        // from the base class.
        if (item.itemId == R.id.trip_planner_settings) {
            navController?.navigate(R.id.action_routeFragment_to_settingsFragment)
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Permit networking on main thread
        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)

        val view = inflater.inflate(R.layout.fragment_routes, container, false)

        navController = findNavController()

        view.findViewById<TextInputEditText>(R.id.trip_choose_station)?.setOnClickListener {
            navController?.navigate(R.id.action_routeFragment_to_tripPlannerSearchFragment)
        }
        view.findViewById<TextInputEditText>(R.id.trip_choose_destination)?.setOnClickListener {
            navController?.navigate(R.id.action_routeFragment_to_tripPlannerDestinationFragment)
        }

        // Get Station and Destination objects
        currentStation = tripPlannerStationViewModel.selectedStation.value!!
        // Both selections must be non-null before this screen opens, or the !! throws
        // NullPointerException.
        destinationStation = tripPlannerDestinationViewModel.selectedStation.value!!

        stationAbbrev = currentStation.abbreviation.toString()
        destinationAbbrev = destinationStation.abbreviation.toString()

        val prefs = activity?.getPreferences(Context.MODE_PRIVATE)
        // If no value is stored under the slider key, 15 is used; with no activity, prefs is null
        // and the !! below throws.
        val sliderVal = prefs?.getInt(getString(R.string.slider_val), 15)

        // A new graph is built every time the view is created, using the slider value as its third
        // argument.
        stationSingleton = StationsSingletone(context,  "bartGraph.json", sliderVal!!)

        // Published on the shared view model so other screens reuse the same instance.
        routeViewModel.newStationsSingletone.value = stationSingleton

        // Set adapter and UI bindings for current station, destination
        setAdapter(view)
        initVerticalSwitch(view)

        return view

    }

    // Station name displayed has changed
    private val onStationChanged: Observer<Station?> = Observer { it ?: return@Observer
        // Null emissions are dropped and never reach updateStation.
        updateStation( it )
    }

    // Destination name displayed has changed
    private val onDestinationChanged: Observer<Station?> = Observer { it ?: return@Observer
        updateDestination(it)
    }

    // Update details according to new current station
    private fun updateStation(station: Station) {

        // Update view
        view?.findViewById<TextInputEditText>(R.id.trip_choose_station)?.setText(station.name)

        // Update model
        val trips = stationSingleton.getTrips(station.abbreviation,destinationAbbrev)
        // A null result means no trips, so the "no data" label is shown and the shadow hidden; the
        // adapter and its pages stay as they were.
        if (trips != null) {

            resultTrip = trips
            mMethodPagerAdapter?.notifyDataSetChanged()

        } else  {

            view?.findViewById<TextView>(R.id.noDataLabel)?.visibility = View.VISIBLE
            view?.findViewById<View>(R.id.shadow)?.visibility = View.INVISIBLE
        }



    }

    // Update details according to new destination station
    private fun
            updateDestination(station: Station) {

        // Update view
        view?.findViewById<TextInputEditText>(R.id.trip_choose_destination)?.setText(station.name)

        // Update model
        val trips = stationSingleton.getTrips(stationAbbrev, station.abbreviation)
        // Pairs the stored origin abbreviation with the newly chosen destination.
        if (trips != null) {

            resultTrip = trips
            mMethodPagerAdapter?.notifyDataSetChanged()

        } else  {

            view?.findViewById<TextView>(R.id.noDataLabel)?.visibility = View.VISIBLE
            view?.findViewById<View>(R.id.shadow)?.visibility = View.INVISIBLE
        }
    }

    // Setup adapter, viewPager, etc.
    private fun setAdapter(view: View)
    {

        val trips = stationSingleton.getTrips(stationAbbrev, destinationAbbrev)
        if (trips != null) {

            resultTrip = trips

            // Pages are nested fragments, so the child fragment manager is used; the listener
            // hands each chosen route list to onRouteSelected.
            mMethodPagerAdapter = SelectMethodPagerAdapter(childFragmentManager, context?.resources, resultTrip, RouteSelectedListener { routeList, method ->
                onRouteSelected(routeList, method)
            })

            // Set adapter, viewpager
            view.findViewById<ViewPager>(R.id.route_viewpager).adapter = mMethodPagerAdapter
            // Tabs are built from the page titles the adapter supplies.
            view.findViewById<TabLayout>(R.id.route_tab_layout).setupWithViewPager(view.findViewById(R.id.route_viewpager))

        } else  {

            // The view is passed in, so these lookups are not null-checked, unlike the ones in the
            // update methods.
            view.findViewById<TextView>(R.id.noDataLabel).visibility = View.VISIBLE
            view.findViewById<View>(R.id.shadow).visibility = View.INVISIBLE
        }



    }

    // Setup current/destination swap
    private fun initVerticalSwitch(view: View) {

        view.findViewById<ImageButton>(R.id.vertical_switch).setOnClickListener {

            // Change model
            val tempStation = currentStation
            // Swapped through a temporary variable; for example, origin A with destination B
            // becomes origin B with destination A.
            currentStation = destinationStation
            destinationStation = tempStation

            // The abbreviations must change before the view models below are written, because that
            // write reaches the observers at once; with origin B, updateStation then asks for
            // getTrips(B, A).
            stationAbbrev = currentStation.abbreviation
            destinationAbbrev = destinationStation.abbreviation

            tripPlannerStationViewModel.selectedStation.value = currentStation
            // This also calls updateDestination with A, which pairs it with stationAbbrev B.
            tripPlannerDestinationViewModel.selectedStation.value = destinationStation

            // Change view
            view.findViewById<TextInputEditText>(R.id.trip_choose_station).setText(currentStation.name)
            view.findViewById<TextInputEditText>(R.id.trip_choose_destination).setText(destinationStation.name)

            // Builds a new adapter from the swapped pair instead of refreshing the old one.
            setAdapter(view)


        }
    }

    // Selected a route, details displayed.
    private fun
            onRouteSelected(routeList: List<Route>, method: Method) {

        // The route list is stored before navigating so the details screen can read it when it
        // opens.
        routeViewModel.routeList.value = routeList
        navController?.navigate(R.id.action_routeFragment_to_tripDetailsFragment)

    }

}

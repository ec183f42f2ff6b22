/*
 * Lets the user pick a starting station and a destination, keeping the chosen start station in an
 * activity-scoped TripPlannerStationViewModel. When no station is selected yet, the view enqueues
 * a location permission request. Its listener then picks the station nearest the user, falls back
 * to the first station in the list, or opens a screen about missing location. Each change to the
 * selected station reaches the text field through the LiveData observer registered in onAttach.
 * The input fields and the settings menu item only navigate to other screens, and the live
 * location subscription is disposed in onDestroy.
 */
package com.miralix.livebart.ui

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.google.android.material.textfield.TextInputEditText
import com.miralix.livebart.LiveBartActivity
import com.miralix.livebart.R
import com.miralix.livebart.model.Station
import com.miralix.livebart.model.StationDistanceComparator
import com.miralix.livebart.service.APIService
import com.miralix.livebart.service.Analytics
import com.miralix.livebart.service.LocationService
import com.miralix.livebart.service.PermissionListener
import com.miralix.livebart.service.PermissionRequest
import com.miralix.livebart.service.PermissionRequestQueue
import com.miralix.livebart.service.StationService
import com.miralix.livebart.viewmodel.TripPlannerStationViewModel

import dagger.android.support.AndroidSupportInjection

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function

import java.util.Collections

import javax.inject.Inject

class TripPlannerFragment : Fragment() {

    @Inject
    lateinit var apiService: APIService
    @Inject
    lateinit var locationService: LocationService
    @Inject
    lateinit var stationService: StationService
    @Inject
    lateinit var analytics: Analytics

    private var navController: NavController? = null
    private var stationName: String? = null

    private lateinit var tripPlannerStationViewModel: TripPlannerStationViewModel

    private var permissionRequestQueue: PermissionRequestQueue? = null
    private var nearestStationDisposable: Disposable? = null
    /**
     * A null station is ignored, so clearing the selection leaves the shown name unchanged.
     */
    private val onStationChanged = object: Observer<Station?> {
        override fun onChanged(t: Station?) {
            updateStation(t?.name ?: return)
        }
    }

    /**
     * Picks the station closest to the given location, as ordered by StationDistanceComparator.
     * Collections.min throws NoSuchElementException if getStations returns an empty list.
     */
    val nearestStation = Function<Location, Station> { location ->
        val stations = stationService.getStations()
        val comparator = StationDistanceComparator(location)
        return@Function Collections.min(stations, comparator)
    }

    private val locationPermissionListener = object: PermissionListener {

        // Cancellation enqueues a new request with this same listener, so the prompt is asked
        // again instead of being dropped.
        override fun onPermissionRequestCancelled() {
            val request = PermissionRequest.location(this, 0)
            permissionRequestQueue?.add(request)
        }
        // Without permission, the first station in the list becomes the default start.
        override fun onPermissionDenied(denied: List<String>) {
            tripPlannerStationViewModel.selectedStation.value =
                stationService.getStations()[0]
        }
        override fun onPermissionGranted() {
            // distinctUntilChanged passes a station only when the nearest one changes, not on
            // every location update. An earlier subscription is replaced.
            nearestStationDisposable?.dispose()
            nearestStationDisposable = locationService.getUserLocation()
                .map(nearestStation)
                .distinctUntilChanged()
                .subscribe { station ->
                    tripPlannerStationViewModel.selectedStation.value =
                        station
                }

            // A one-off read of the last known location sets a station independently of the live
            // stream. On error, the first station in the list is chosen instead.
            locationService.getLastLocation()
                .subscribe({ location ->
                    tripPlannerStationViewModel.selectedStation.value =
                        nearestStation.apply(location)
                }, { err ->
                    tripPlannerStationViewModel.selectedStation.value =
                        stationService.getStations()[0]
                })
        }
        // When a rationale should be shown, the user is sent to the no-location screen through an
        // action defined on DeparturesFragmentDirections.
        override fun onShowPermissionRationale(permissions: List<String>) {
            val action = DeparturesFragmentDirections.notifyNoLocation()
            navController?.navigate(action)
        }
    }

    /**
     * Registering for the options menu at construction is what makes onCreateOptionsMenu add the
     * trip planner menu.
     */
    init {
        setHasOptionsMenu(true)
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)

        val activity = activity
        if (activity is LiveBartActivity) {
            permissionRequestQueue = activity.permissionRequestQueue

            // The view model belongs to the activity, so its selected station is shared with other
            // fragments of that activity. The observer is tied to this fragment's lifecycle and
            // stops delivering once the fragment is destroyed.
            tripPlannerStationViewModel = ViewModelProviders.of(activity).get(TripPlannerStationViewModel::class.java)
            tripPlannerStationViewModel.selectedStation
                .observe(this, onStationChanged)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_trip_planner, container, false)

        // A station that is already selected is shown directly. Permission is requested only when
        // there is no selection, and that request then leads to a station being chosen.
        tripPlannerStationViewModel.selectedStation.value?.run {
            view.findViewById<TextInputEditText>(R.id.trip_choose_station)
                .setText(this.name.toString())
            stationName = this.name.toString()
        } ?: run {
            val locationPermissionRequest = PermissionRequest.location(locationPermissionListener, 0)
            permissionRequestQueue?.add(locationPermissionRequest)
        }

        navController = findNavController()

        view.findViewById<TextInputEditText>(R.id.trip_choose_station)
            .setOnClickListener(
                object: View.OnClickListener {
                    override fun onClick(view: View) {
                        navController?.navigate(R.id.action_tripPlannerFragment_to_tripPlannerSearchFragment)
                    }
                }
            )

        view.findViewById<TextInputEditText>(R.id.trip_choose_destination)
            .setOnClickListener(
                object: View.OnClickListener {
                    override fun onClick(view: View) {
                        navController?.navigate(R.id.action_tripPlannerFragment_to_tripPlannerDestinationFragment)
                    }
                })
        return view

    }

    /**
     * Stops the live nearest-station subscription so it no longer writes to the view model after
     * the fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        nearestStationDisposable?.dispose()
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_trip_planner, menu)
        super.onCreateOptionsMenu(menu, menuInflater)
    }

    /**
     * The settings item navigates and then still returns the superclass result instead of true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.trip_planner_settings -> {
                navController?.navigate(R.id.action_tripPlannerFragment_to_settingsFragment)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * When the fragment has no view, the text update is skipped, but stationName is still stored.
     */
    private fun updateStation(title: String) {
        view?.findViewById<TextInputEditText>(R.id.trip_choose_station)?.setText(title)

        stationName = title
    }
}

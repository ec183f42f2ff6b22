/*
 * Shows live departure estimates for one selected station as a list, reloaded on swipe, on every
 * station change and every 20 seconds. The selection lives in activity-scoped view models, so
 * observing SelectStationViewModel drives each request, title update and navigation label change.
 * When the view is created, the station comes from the saved default if auto-load is on, otherwise
 * from the existing selection, otherwise from the user's nearest station after a location
 * permission request. Each response either fills the adapter with flattened, time-sorted estimates
 * or clears it and shows an error label. onCreateView relies on the view models and favoritesDB
 * that onAttach sets.
 */
package com.miralix.livebart.ui

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.android.volley.VolleyError
import com.crashlytics.android.Crashlytics
import com.miralix.livebart.LiveBartActivity
import com.miralix.livebart.R
import com.miralix.livebart.adapter.EstimatesListAdapter
import com.miralix.livebart.layoutmanager.WrappedLinearLayoutManager
import com.miralix.livebart.model.Destination
import com.miralix.livebart.model.Estimate
import com.miralix.livebart.model.EstimateTimeComparator
import com.miralix.livebart.model.Station
import com.miralix.livebart.model.StationDistanceComparator
import com.miralix.livebart.service.APIService
import com.miralix.livebart.service.Analytics
import com.miralix.livebart.service.LocationService
import com.miralix.livebart.service.PermissionListener
import com.miralix.livebart.service.PermissionRequest
import com.miralix.livebart.service.PermissionRequestQueue
import com.miralix.livebart.service.StationService
import com.miralix.livebart.sharedpreferences.FavoritesDB
import com.miralix.livebart.viewmodel.DefaultStationViewModel
import com.miralix.livebart.viewmodel.SelectStationViewModel

import dagger.android.support.AndroidSupportInjection

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

import java.util.Collections

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_departures.view.*

class DeparturesFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {

    // These are filled by AndroidSupportInjection in onAttach, so they must not be read before the
    // fragment is attached.
    @Inject lateinit var apiService: APIService
    @Inject lateinit var locationService: LocationService
    @Inject lateinit var analytics: Analytics
    @Inject
    lateinit var stationService: StationService

    // Taken from LiveBartActivity in onAttach; while it is null, location permission requests are
    // quietly skipped.
    private var permissionRequestQueue: PermissionRequestQueue? = null
    private lateinit var selectStationViewModel: SelectStationViewModel
    private lateinit var defaultStationViewModel: DefaultStationViewModel
    private var adapter: EstimatesListAdapter? = null

    private lateinit var networkErrorMessage: TextView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    // Remembers whether the last request failed, so the error label is hidden only on the first
    // success after a failure.
    private var connectionOk = true

    // Built without a looper, so it posts to the looper of the thread that constructs the
    // fragment.
    private val handler = Handler()
    // Holds the single destination request in flight; requestDestinations disposes it first, so an
    // older, slower response cannot replace the list of a newer station.
    private var destinationDisposable: Disposable? = null
    private var nearestStationDisposable: Disposable? = null

    private lateinit var favoritesDB: FavoritesDB

    private var navController: NavController? = null

    // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this fragment.
    init {
        setHasOptionsMenu(true)
    }

    // Injection runs before super.onAttach, as Dagger Android requires for support fragments. The
    // view models are scoped to the activity, so other screens sharing it see the same selection.
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        val activity = activity
        if (activity is LiveBartActivity) {
            defaultStationViewModel = ViewModelProviders.of(activity).get(DefaultStationViewModel::class.java)
            favoritesDB = FavoritesDB(context)
            val defaultStation = favoritesDB.getDefaultStation()
            if (defaultStation != null) {
                defaultStationViewModel.selectedStation.postValue(defaultStation)
            }

            permissionRequestQueue = activity.permissionRequestQueue
            selectStationViewModel = ViewModelProviders.of(activity).get(SelectStationViewModel::class.java)
            // Bound to the fragment's lifecycle, so onStationChanged runs only while the fragment
            // is at least started and stops on destroy.
            selectStationViewModel.selectedStation.observe(this, onStationChanged)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_departures, container, false)

        networkErrorMessage = rootView.findViewById(R.id.noDataLabel)
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh)
        swipeRefreshLayout.setOnRefreshListener(this)

        rootView.estimates_list.layoutManager = WrappedLinearLayoutManager(context!!)
        rootView.estimates_list.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        adapter = EstimatesListAdapter()
        rootView.estimates_list.adapter = adapter

        // The first timed reload fires 20000 ms after the view is built; timedEstimateUpdate then
        // schedules itself again.
        handler.postDelayed(timedEstimateUpdate, ESTIMATE_UPDATE_DELAY)

        val selectedStation = selectStationViewModel.selectedStation.value
        val defaultStation = favoritesDB.getDefaultStation()
        val shouldAutoLoad = favoritesDB.override

        // Prefer the saved default station, then the current selection, otherwise locate the user
        if (selectedStation == null && defaultStation != null && shouldAutoLoad) {
            // postValue hands the value over later on the main thread; setting the selection
            // triggers onStationChanged, which makes the request, so none is made here.
            defaultStationViewModel.selectedStation.postValue(defaultStation)
            selectStationViewModel.selectedStation.postValue(defaultStation)
        } else if (selectedStation != null) {
            requestDestinations(selectedStation)
        } else {
            // The listener picks a station once the permission outcome is known.
            val permissionRequest = PermissionRequest.location(locationPermissionListener, 0)
            permissionRequestQueue?.add(permissionRequest)
        }

        navController = findNavController()

        return rootView
    }

    override fun onResume() {
        super.onResume()
        analytics.logScreenView(activity!!, "Departures Screen", "HomeActivity")
    }

    // With no station selected a swipe starts no request.
    override fun onRefresh() {
        val activeStation = selectStationViewModel.selectedStation.value
        if (activeStation != null) {
            requestDestinations(activeStation)
        }
    }

    // Without this, the runnable would keep reloading and touching the views of a destroyed view.
    override fun onDestroyView() {
        super.onDestroyView()
        // onCreateView schedules the reloads again for a new view.
        handler.removeCallbacks(timedEstimateUpdate)
    }

    // Both subscriptions outlive the view, so they are released only when the fragment itself is
    // destroyed.
    override fun onDestroy() {
        super.onDestroy()
        val disposable = destinationDisposable
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
        nearestStationDisposable?.dispose()
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_home, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_stations -> {
                // Opens the station chooser; picking a station there changes the shared selection,
                // which this fragment observes.
                val chooseStationDirection = DeparturesFragmentDirections.chooseStation(null)
                navController?.navigate(chooseStationDirection)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    // The list is emptied so that old estimates are not shown beside the error message.
    private fun onConnectionLost() {
        adapter?.submitList(emptyList())
        networkErrorMessage.visibility = View.VISIBLE
    }

    private fun onConnectionReestablished() {
        networkErrorMessage.visibility = View.INVISIBLE
    }

    private fun requestDestinations(activeStation: Station) {
        val disposable = destinationDisposable
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }

        // Results are observed on the main thread because both consumers touch views; the thread
        // the request runs on is left to apiService.
        destinationDisposable = apiService.getDestinations(activeStation)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onDestinationsReceived, onDestinationRequestError)
    }

    private val onDestinationsReceived = Consumer<List<Destination>> {
        adapter?.submitList(getEstimates(it))
        if (!connectionOk) {
            connectionOk = true
            onConnectionReestablished()
        }

        if (swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.isRefreshing = false
        }
    }

    // A VolleyError is treated as a network problem and not reported; any other throwable goes to
    // Crashlytics. Either way the spinner stops and the error state is shown.
    private val onDestinationRequestError = Consumer<Throwable> {
        connectionOk = false

        if (it !is VolleyError) {
            Crashlytics.logException(it)
        }

        if (swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.isRefreshing = false
        }

        onConnectionLost()
    }

    private val locationPermissionListener = object : PermissionListener {
        // Instead of showing a rationale, this opens a screen telling the user that location is
        // not available.
        override fun onShowPermissionRationale(permissions: List<String>) {
            val notifyNoLocation = DeparturesFragmentDirections.notifyNoLocation()
            navController?.navigate(notifyNoLocation)
        }

        override fun onPermissionGranted() {
            // Each location fix is mapped to its nearest station, and distinctUntilChanged sets
            // the selection only when that station changes, not on every fix. An earlier
            // subscription is replaced.
            nearestStationDisposable?.dispose()
            nearestStationDisposable = locationService.getUserLocation()
                .map(nearestStation)
                .distinctUntilChanged()
                .subscribe { station -> selectStationViewModel.selectedStation.value = station }

            // The last known location gives an immediate selection before live updates arrive; if
            // it fails, the first station in the list is used.
            locationService.getLastLocation()
                .subscribe ({
                    selectStationViewModel.selectedStation.value = nearestStation.apply(it)
                }, {
                    selectStationViewModel.selectedStation.value = stationService.stations[0]
                })
        }

        override fun onPermissionDenied(denied: List<String>) {
            // Without permission, the first station in stationService.stations becomes the
            // selection.
            selectStationViewModel.selectedStation.value = stationService.stations[0]
        }

        // A cancelled request is queued again with the same listener, so the user is asked again.
        override fun onPermissionRequestCancelled() {
            permissionRequestQueue?.add(PermissionRequest.location(this, 0))
        }
    }

    // Picks the station that StationDistanceComparator ranks lowest for this location;
    // Collections.min throws on an empty station list.
    private val nearestStation = Function<Location, Station>{ location ->
        Collections.min(stationService.stations, StationDistanceComparator(location))
    }

    // Flattens the estimates of every destination into one list, then sorts it with
    // EstimateTimeComparator; two destinations holding two and one estimates give a list of three.
    private fun getEstimates(destinations: List<Destination>): List<Estimate> {
        val result = mutableListOf<Estimate>()
        destinations.forEach { destination -> result.addAll(destination.estimates) }
        result.sortWith(EstimateTimeComparator())
        return result
    }

    // A null selection is ignored. Otherwise the spinner starts, a new request replaces any
    // pending one, and both the navigation label and the action bar title take the station name.
    private val onStationChanged = Observer<Station?> { station -> station ?: return@Observer
        swipeRefreshLayout.isRefreshing = true
        requestDestinations(station)

        navController?.let {
            it.currentDestination?.label = station.name
        }

        updateTitle(station.name)
    }

    // Reloads the estimates of the selected station at a fixed interval
    private val timedEstimateUpdate = object : Runnable {
        // The runnable reposts itself even when no station is selected, so the loop keeps going
        // until onDestroyView removes it.
        override fun run() {
            val activeStation = selectStationViewModel.selectedStation.value
            if (activeStation != null) {
                requestDestinations(activeStation)
            }
            handler.postDelayed(this, ESTIMATE_UPDATE_DELAY)
        }
    }

    // Uses the support action bar under AppCompatActivity and the framework action bar otherwise;
    // with no activity nothing changes.
    private fun updateTitle(stationName: String) {
        val activity = activity
        if (activity is AppCompatActivity) {
            activity.supportActionBar?.title = stationName
        } else if (activity != null) {
            activity.actionBar?.title = stationName
        }
    }

    companion object {
        /**
         * Reload interval in milliseconds: 20000 ms is 20 seconds.
         */
        private const val ESTIMATE_UPDATE_DELAY = 20000L
    }
}

/*
 * Shows the details of a planned trip. An activity-scoped RouteViewModel supplies the list of
 * route legs, a RecyclerView lists them through TripDetailsListAdapter, and header views summarize
 * the whole trip. onAttach must run first so the view model exists when onCreateView reads its
 * current route list. The header is filled from the first leg and, when a second leg exists,
 * updated to cover the transfer.
 */
package com.miralix.livebart.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.miralix.livebart.LiveBartActivity
import com.miralix.livebart.R
import com.miralix.livebart.adapter.TripDetailsListAdapter
import com.miralix.livebart.algorithm.classes.Route
import com.miralix.livebart.service.PermissionRequestQueue
import com.miralix.livebart.service.StationService
import com.miralix.livebart.viewmodel.RouteViewModel

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class TripDetailsFragment : Fragment() {

    @Inject
    lateinit var stationService: StationService

    private var permissionRequestQueue: PermissionRequestQueue? = null

    private lateinit var routeViewModel: RouteViewModel
    private lateinit var adapter: TripDetailsListAdapter
    private lateinit var routeList: List<Route>

    /**
     * Injection happens before super.onAttach, so stationService is ready for onCreateView. The
     * view model and queue are taken only when the host is a LiveBartActivity; with any other host
     * routeViewModel stays uninitialized and onCreateView throws on first access.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)

        val activity = activity
        if (activity is LiveBartActivity) {
            permissionRequestQueue = activity.permissionRequestQueue
            routeViewModel = ViewModelProviders.of(activity).get(RouteViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_trip_details, container, false)
        val list = view.findViewById<RecyclerView>(R.id.detail_list)

        list.layoutManager = LinearLayoutManager(view.context)

        // The route list must already be set in the view model when this view is created; a null
        // value throws here instead of showing an empty screen.
        routeList = routeViewModel.routeList.value!!
        adapter = TripDetailsListAdapter(routeList, stationService)
        list.adapter = adapter

        setInformation(view, routeList)

        return view
    }

    /**
     * Header text comes from routeList[0], so an empty list throws. Only the first two legs are
     * read. With a transfer, the second leg overwrites towards_station, time_estimate, time_range
     * and num_stops, so those fields describe the whole trip and not just the first leg. Example:
     * legs with 4 and 3 stops show 7 stops and a range from the first leg's start time to the
     * second leg's end time.
     */
    private fun setInformation(view: View, routeList: List<Route>) {
        // Run first section
        val firstRoute = routeList[0]
        val firstRouteNumStations = firstRoute.station.size
        view.findViewById<TextView>(R.id.first_station).text = firstRoute.line.destination
        // The direction shown is the full name of the leg's last station, looked up by its
        // abbreviation.
        view.findViewById<TextView>(R.id.towards_station).text = stationService.find(firstRoute.station[firstRouteNumStations - 1].abbr).name
        view.findViewById<TextView>(R.id.time_estimate).text = firstRoute.travelTime().toString()
        view.findViewById<TextView>(R.id.time_range).text = "${firstRoute.getStartTime()}-${firstRoute.getEndTime()}"
        view.findViewById<TextView>(R.id.num_stops).text = firstRoute.numOfStops.toString()
        // Color.parseColor throws IllegalArgumentException if line.color is not a color string it
        // accepts.
        view.findViewById<View>(R.id.train_line_color).setBackgroundColor(Color.parseColor(firstRoute.line.color))

        if (routeList.size > 1) {
            val secondRoute = routeList[1]
            val secondRouteNumStations = secondRoute.station.size

            // Transfer exists
            view.findViewById<ImageView>(R.id.transfer_icon).visibility = View.VISIBLE
            view.findViewById<View>(R.id.second_line_color).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.second_station).text = secondRoute.line.destination
            view.findViewById<TextView>(R.id.towards_station).text = stationService.find(secondRoute.station[secondRouteNumStations - 1].abbr).name
            view.findViewById<View>(R.id.second_line_color).setBackgroundColor(Color.parseColor(secondRoute.line.color))

            view.findViewById<TextView>(R.id.time_estimate).text = secondRoute.travelTimeWithTransfer(firstRoute).toString()
            view.findViewById<TextView>(R.id.time_range).text = "${firstRoute.getStartTime()}-${secondRoute.getEndTime()}"
            view.findViewById<TextView>(R.id.num_stops).text = (firstRoute.numOfStops + secondRoute.numOfStops).toString()
        }
    }
}

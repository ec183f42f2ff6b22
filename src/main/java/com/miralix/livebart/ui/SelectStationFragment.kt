/*
 * Shows the stations in a tabbed view pager, narrowed by a search term when one arrives as a
 * navigation argument, and reports a tap to a shared view model before going up. On attach it
 * injects its services and, when hosted by LiveBartActivity, takes the activity's permission queue
 * and an activity-scoped SelectStationViewModel, so the choice made here is readable by other
 * fragments of that activity. onCreateView builds the adapter with a callback into
 * onStationSelected, and the options menu hooks the search action to the activity's searchable
 * configuration.
 */
package com.miralix.livebart.ui

import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.miralix.livebart.LiveBartActivity
import com.miralix.livebart.R
import com.miralix.livebart.adapter.SelectStationPagerAdapter
import com.miralix.livebart.model.Ordering
import com.miralix.livebart.model.Station
import com.miralix.livebart.service.Analytics
import com.miralix.livebart.service.PermissionRequestQueue
import com.miralix.livebart.service.StationService
import com.miralix.livebart.viewmodel.SelectStationViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Provides the station selection screen.
 */
class SelectStationFragment : Fragment() {

    @Inject
    lateinit var stationService: StationService

    @Inject
    lateinit var analytics: Analytics

    /**
     * The [androidx.viewpager.widget.PagerAdapter] that will provide
     * fragments for each of the sections.
     */
    private var mSectionsPagerAdapter: SelectStationPagerAdapter? = null

    private var permissionRequestQueue: PermissionRequestQueue? = null
    private lateinit var viewModel: SelectStationViewModel

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected services are set before the rest of
        // the lifecycle reaches them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        val activity = activity
        when (activity) {
            is LiveBartActivity -> {
                this.permissionRequestQueue = activity.permissionRequestQueue
                // The host must be a LiveBartActivity: viewModel is assigned only here, and
                // onStationSelected reads it.
                viewModel = ViewModelProviders.of(activity).get(SelectStationViewModel::class.java)
            }
        }
    }

    /**
     * Set in the constructor so the fragment is registered for onCreateOptionsMenu before it is
     * attached.
     */
    init {
        // tell the system that this fragment wants to get options
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_select_station, container, false)

        // the activity has been started by a search
        val searchTerm = arguments?.let { SelectStationFragmentArgs.fromBundle(it).searchTerm }
        // With a term only matching names stay, ignoring case, so "oak" keeps a station named
        // "Oakland"; with no arguments or a null term the full list is used.
        val stations: List<Station> = searchTerm?.let { term -> filterStations(term) } ?: stationService.getStations()

        mSectionsPagerAdapter =
            SelectStationPagerAdapter(childFragmentManager, context?.resources, stations) {
                // The adapter calls back with the station and the ordering of the tab it was
                // tapped in.
                station, ordering -> onStationSelected(station, ordering)
            }

        // Set up the ViewPager with the sections adapter.
        rootView.findViewById<ViewPager>(R.id.viewPager).adapter = mSectionsPagerAdapter

        // bind the tabs to the view pager
        val tabLayout = rootView.findViewById<TabLayout>(R.id.tabLayout)
        tabLayout.setupWithViewPager(rootView.findViewById(R.id.viewPager))
        rootView.findViewById<ViewPager>(R.id.viewPager)
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                    // Every change of scroll state notifies the adapter that its data changed, so
                    // it re-evaluates its pages while the user swipes between tabs.
                    mSectionsPagerAdapter!!.notifyDataSetChanged()
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) { }

                override fun onPageSelected(position: Int) { }
            })

        return rootView
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_select_station, menu)

        // configure search
        val searchItem = menu.findItem(R.id.action_search)

        // Search is set up only when the action view is a SearchView and both the search service
        // and the activity's component name are available; otherwise the item gets no searchable
        // info.
        searchItem?.let { searchItem ->
            when (val view = searchItem.actionView) {
                is SearchView -> {
                    val searchManager = context?.getSystemService(Context.SEARCH_SERVICE)
                    val componentName = activity?.componentName

                    if (searchManager is SearchManager && componentName != null) {
                        val searchableInfo = searchManager.getSearchableInfo(componentName)
                        view.setSearchableInfo(searchableInfo)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        analytics.logScreenView(activity!!, "Select Station Screen", "HomeActivity")
    }

    private fun onStationSelected(station: Station, ordering: Ordering) {
        val controller = findNavController()
        // Both values go into the activity-scoped view model before navigateUp, so the screen
        // returned to can read the chosen station and the paused flag.
        viewModel.selectedStation.value = station
        viewModel.isLocationUpdatePaused.value = true 
        // Logs the pick under the ordering of the tab it came from.
        when (ordering) {
            Ordering.DISTANCE -> analytics.logSelectByDistance(station)
            Ordering.NAME -> analytics.logSelectByName(station)
        }
        controller.navigateUp()
    }

    private fun filterStations(searchTerm: String): List<Station> {
        val stations = stationService.getStations()
        return stations.filter {
            it.getName().contains(searchTerm, ignoreCase = true)
        }
    }

}

/*
 * Lets the user pick a trip destination from tabbed, filterable station lists, then stores the
 * pick in a shared view model and navigates to the route screen. onAttach injects the services and
 * fetches the nav controller, the permission queue and two activity-scoped view models. onCreate
 * copies the station list, and onCreateView builds the pager adapter, which calls back into
 * onStationSelected when a station is tapped. The search action in the options menu passes its
 * text to the adapter's filter, and onStationSelected checks the pick against the station held in
 * stationViewModel before writing it to viewModel.
 */
package com.miralix.livebart.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.miralix.livebart.LiveBartActivity;
import com.miralix.livebart.R;
import com.miralix.livebart.adapter.SelectStationPagerAdapter;
import com.miralix.livebart.model.Ordering;
import com.miralix.livebart.model.Station;
import com.miralix.livebart.service.Analytics;
import com.miralix.livebart.service.LocationService;
import com.miralix.livebart.service.PermissionRequestQueue;
import com.miralix.livebart.service.StationService;
import com.miralix.livebart.viewmodel.TripPlannerDestinationViewModel;
import com.miralix.livebart.viewmodel.TripPlannerStationViewModel;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Inject;

public class TripPlannerDestinationFragment extends Fragment {
    @Inject
    public LocationService locationService;
    @Inject
    public StationService stationService;
    @Inject
    public Analytics analytics;

    /**
     * Copy of the service's stations taken in onCreate and handed to the adapter's constructor in
     * onCreateView.
     */
    private ArrayList<Station> stations;

    private SelectStationPagerAdapter mSectionsPagerAdapter;

    /**
     * Scoped to the activity, so the destination written here outlives this fragment and is seen
     * by any fragment of the same activity that asks for this view model.
     */
    private TripPlannerDestinationViewModel viewModel;
    /**
     * Holds the other selected station, which onStationSelected reads to refuse a destination
     * identical to it.
     */
    private TripPlannerStationViewModel stationViewModel;


    private NavController navController;
    private PermissionRequestQueue permissionRequestQueue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after onAttach, so stationService is already injected here.
        // A copy owned by this fragment, so later changes to the service's list do not reach the
        // adapter through this field.
        this.stations = new ArrayList<>(stationService.getStations());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection runs first so the @Inject fields are set before onCreate reads stationService.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        navController = NavHostFragment.findNavController(this);
        // Only a LiveBartActivity host sets these three fields; otherwise they stay null, and
        // onStationSelected uses both view models.
        if (context instanceof LiveBartActivity) {
            LiveBartActivity activity = (LiveBartActivity) context;
            permissionRequestQueue = activity.getPermissionRequestQueue();
            // ViewModelProviders.of(activity) gives every fragment of that activity the same
            // instance, which is how the selection is shared across screens.
            viewModel = ViewModelProviders.of(activity).get(TripPlannerDestinationViewModel.class);
            stationViewModel = ViewModelProviders.of(activity).get(TripPlannerStationViewModel.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trip_planner_destination, container, false);

        // Create the adapter that will return a fragment for each section.
        mSectionsPagerAdapter = new SelectStationPagerAdapter(getChildFragmentManager(), Objects.requireNonNull(getContext()).getResources(), stations, this::onStationSelected);

        // Passes the service's current list, not the copy in stations that the constructor
        // received.
        mSectionsPagerAdapter.setStationList(stationService.getStations());

        // Set up the ViewPager with the sections adapter.
        ViewPager viewPager = view.findViewById(R.id.container_trip_planner_destination);
        viewPager.setAdapter(mSectionsPagerAdapter);

        TabLayout tabLayout = view.findViewById(R.id.tabs);
        // Builds one tab per adapter page and keeps tab selection and swiping in step.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
                // Asks the pager to re-query its pages on every scroll state change: drag start,
                // settling and idle.
                mSectionsPagerAdapter.notifyDataSetChanged();
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageSelected(int position) {
            }
        });

        // Without this call onCreateOptionsMenu never runs and the search action does not appear.
        setHasOptionsMenu(true);

        return view;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_select_station, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        // The cast expects the menu resource to declare the framework android.widget.SearchView as
        // the action view.
        SearchView searchView = (SearchView) searchItem.getActionView();

        // Filter the station lists as the query changes
        searchView.setQueryHint("Search destination");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Each change, including an empty string after clearing, starts a new filter run
                // over the adapter's lists.
                mSectionsPagerAdapter.getFilter().filter(newText);
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting adds nothing, since filtering already follows every keystroke.
                return false;
            }
        });
    }

    /**
     * Adapter callback for a tapped station; ordering tells which kind of list the tap came from
     * and only selects the analytics event.
     */
    private void onStationSelected(Station item, Ordering ordering) {
        // This is a reference comparison, so only the very same Station instance counts as a
        // clash; the dialog shows and nothing is stored or navigated.
        if (stationViewModel.getSelectedStation().getValue() == item) {
            new AlertDialog.Builder(getContext())
                    .setTitle("Error")
                    .setMessage("You cannot pick the same destination and station")
                    .setNegativeButton(android.R.string.ok, null)
                    .show();
            return;
        }
        // Shows the spinner before navigating, so there is feedback while the next screen loads;
        // nothing here hides it again.
        Objects.requireNonNull(getView()).findViewById(R.id.loading_circle_destination).setVisibility(View.VISIBLE);
        // Written before navigate so the value is already in the shared view model when the next
        // destination is created.
        viewModel.getSelectedStation().setValue(item);
        // Any ordering other than DISTANCE is logged as a pick by name.
        if (ordering == Ordering.DISTANCE) {
            analytics.logSelectByDistance(item);
        } else {
            analytics.logSelectByName(item);
        }
        navController.navigate(R.id.action_tripPlannerDestinationFragment_to_routeFragment);
    }
}

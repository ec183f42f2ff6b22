/*
 * Lets the user pick a station from a tabbed, searchable list and passes the choice back through
 * view models shared with the host activity. onAttach injects the services and fetches the
 * activity-scoped view models. onCreate copies the station list, and onCreateView wires a pager
 * and tabs to a SelectStationPagerAdapter. onCreateOptionsMenu feeds search text into the
 * adapter's filter. When the adapter reports a pick, onStationSelected sends it either to the
 * default-station view model or to the trip planner's station view model, then returns to the
 * previous screen.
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

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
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
import com.miralix.livebart.viewmodel.DefaultStationViewModel;
import com.miralix.livebart.viewmodel.TripPlannerDestinationViewModel;
import com.miralix.livebart.viewmodel.TripPlannerStationViewModel;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Inject;

public class TripPlannerSearchFragment extends Fragment {
    private TripPlannerStationViewModel viewModel;
    private TripPlannerDestinationViewModel destinationViewModel;
    private DefaultStationViewModel defaultStationViewModel;
    private SelectStationPagerAdapter mSectionsPagerAdapter;
    private PermissionRequestQueue permissionRequestQueue;
    private ArrayList<Station> stations;
    private NavController navController;

    @Inject public LocationService locationService;
    @Inject public StationService stationService;
    @Inject public Analytics analytics;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This runs after onAttach, so stationService is already injected here.
        // The stations are copied into an ArrayList this fragment owns, so changing this list
        // never changes the list the service returned.
        stations = new ArrayList<>(stationService.getStations());
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs first so that locationService, stationService and analytics are set
        // before later lifecycle steps, such as onCreate, read them.
        AndroidSupportInjection.inject(this);

        super.onAttach(context);

        navController = NavHostFragment.findNavController(this);

        // The view models and permission queue are set only when the host is LiveBartActivity, and
        // onStationSelected uses the view models without a null check. Scoping them to the
        // activity gives every fragment of that activity the same instances, which is how a pick
        // made here reaches the other screens.
        if (context instanceof LiveBartActivity) {
            LiveBartActivity bartActivity = (LiveBartActivity)context;

            permissionRequestQueue = bartActivity.getPermissionRequestQueue();
            viewModel = ViewModelProviders.of(bartActivity).get(TripPlannerStationViewModel.class);
            destinationViewModel = ViewModelProviders.of(bartActivity).get(TripPlannerDestinationViewModel.class);
            defaultStationViewModel = ViewModelProviders.of(bartActivity).get(DefaultStationViewModel.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_trip_planner_station, container, false);

        // The adapter gets the fragment's own copy of the stations and reports taps through
        // onStationSelected. requireNonNull throws if the fragment has no context at this point.
        mSectionsPagerAdapter = new SelectStationPagerAdapter(getChildFragmentManager(), Objects.requireNonNull(getContext()).getResources(), stations,
                this::onStationSelected);

        mSectionsPagerAdapter.setStationList(stationService.getStations());

        ViewPager viewPager = root.findViewById(R.id.view_pager);
        viewPager.setAdapter(mSectionsPagerAdapter);

        TabLayout tabs = root.findViewById(R.id.tabs);
        tabs.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // This runs on every scroll-state change (dragging, settling, idle), so a single
                // swipe refreshes the adapter's pages several times.
                mSectionsPagerAdapter.notifyDataSetChanged();
            }
        });

        // Without this call onCreateOptionsMenu is never invoked, and the search item would not
        // appear.
        setHasOptionsMenu(true);

        return root;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_select_station, menu);

        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setQueryHint("Search station");

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false lets the SearchView run its default submit action, because the
                // filtering has already happened while the user typed.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every change reruns the filter with the whole current text, including an empty
                // string when the field is cleared.
                mSectionsPagerAdapter.getFilter().filter(newText);
                return false;
            }
        });
    }

    private void onStationSelected(Station selectedStation, Ordering ordering) {
        MutableLiveData<Station> destinationStation = destinationViewModel.getSelectedStation();

        // Default-station mode is a one-shot flag that is cleared first, so the next pick goes to
        // the trip planner unless the flag is set again. The same-station check below does not
        // apply in this branch.
        if (defaultStationViewModel.isFromDefaultStation()) {
            defaultStationViewModel.setIsNotFromDefaultStation();

            Objects.requireNonNull(getView()).findViewById(R.id.loading_circle_station).setVisibility(View.VISIBLE);
            defaultStationViewModel.getSelectedStation().setValue(selectedStation);

            // Any ordering other than DISTANCE is logged as a selection by name.
            if (ordering == Ordering.DISTANCE) {
                analytics.logSelectByDistance(selectedStation);
            } else {
                analytics.logSelectByName(selectedStation);
            }

            // Navigating up returns to the screen that opened this one, which reads the pick from
            // the shared view model.
            navController.navigateUp();
        } else if (destinationStation.getValue() == selectedStation) {
            // The OK button has a null listener, so it only dismisses the dialog and the user
            // stays here to pick again.
            new AlertDialog.Builder(getContext())
                    .setTitle("Error")
                    .setMessage("You cannot pick the same destination and station")
                    .setNegativeButton(android.R.string.ok, null)
                    .show();
        } else {
            Objects.requireNonNull(getView()).findViewById(R.id.loading_circle_station).setVisibility(View.VISIBLE);
            viewModel.getSelectedStation().setValue(selectedStation);
            if (ordering == Ordering.DISTANCE) {
                analytics.logSelectByDistance(selectedStation);
            } else {
                analytics.logSelectByName(selectedStation);
            }

            navController.navigateUp();
        }
    }
}

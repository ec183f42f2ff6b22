/*
 * Shows one planned trip, either the fastest or the seat-based one, in a RecyclerView and
 * refreshes it on swipe. newInstance stores both trips and the method in the arguments bundle;
 * onCreate wraps each trip in a one-item list, and onCreateView builds the adapter and calls
 * selectMethod, which picks the list matching the method. A swipe recomputes both trips on a
 * background thread from the origin, destination and route view models shared through the
 * activity. It then posts back to the main thread to replace the lists and call selectMethod
 * again, which also stops the refresh indicator.
 */
package com.miralix.livebart.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miralix.livebart.LiveBartActivity;
import com.miralix.livebart.R;
import com.miralix.livebart.adapter.SelectMethodPagerAdapter;
import com.miralix.livebart.adapter.TripListAdapter;
import com.miralix.livebart.algorithm.StationsSingletone;
import com.miralix.livebart.algorithm.classes.Trip;
import com.miralix.livebart.model.Method;
import com.miralix.livebart.model.RouteSelectedListener;
import com.miralix.livebart.model.Station;
import com.miralix.livebart.service.PermissionRequestQueue;
import com.miralix.livebart.viewmodel.RouteViewModel;
import com.miralix.livebart.viewmodel.TripPlannerDestinationViewModel;
import com.miralix.livebart.viewmodel.TripPlannerStationViewModel;

import java.util.ArrayList;
import java.util.Collections;

public class TripListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener{

    private static final String FAST_TRIP = "fastTrip";
    private static final String SEAT_TRIP = "seatTrip";
    private static final String METHOD = "method";
    /**
     * Set only in newInstance and handed to the adapter.
     */
    private RouteSelectedListener listener;

    private TripListAdapter adapter;
    private PermissionRequestQueue permissionRequestQueue;

    private Method method;
    private ArrayList<Trip> seatTrip;
    private ArrayList<Trip> fastTrip;

    private TripPlannerDestinationViewModel tripPlannerDestinationViewModel;
    private TripPlannerStationViewModel tripPlannerStationViewModel;
    private RouteViewModel routeViewModel;

    private SelectMethodPagerAdapter mMethodPagerAdapter;

    private SwipeRefreshLayout swipeRefreshLayout;

    public static TripListFragment newInstance(StationsSingletone.resultTrips trips, Method method, RouteSelectedListener listener) {

        TripListFragment fragment = new TripListFragment();
        Bundle args = new Bundle();
        args.putParcelable(FAST_TRIP, trips.fastTrip);
        args.putParcelable(SEAT_TRIP, trips.seatTrip);
        // The method travels as its enum name and is restored with valueOf in onCreate.
        args.putString(METHOD, method.name());
        fragment.setArguments(args);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        if (args != null) {
            String methodName = args.getString(METHOD);
            // Each trip becomes a one-element list because the adapter takes lists; an absent trip
            // becomes a list holding null.
            fastTrip = new ArrayList<Trip>(Collections.singletonList((Trip) args.getParcelable(FAST_TRIP)));
            seatTrip = new ArrayList<Trip>(Collections.singletonList((Trip) args.getParcelable(SEAT_TRIP)));

            method = Method.valueOf(methodName);

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The view models come from the activity, so this fragment reads the same selected
        // stations and route data as the activity's other screens. With any other host they stay
        // null and a refresh would fail.
        if (context instanceof LiveBartActivity) {
            LiveBartActivity activity = (LiveBartActivity) context;
            permissionRequestQueue = activity.getPermissionRequestQueue();
            tripPlannerDestinationViewModel = ViewModelProviders.of(activity).get(TripPlannerDestinationViewModel.class);
            tripPlannerStationViewModel = ViewModelProviders.of(activity).get(TripPlannerStationViewModel.class);
            routeViewModel = ViewModelProviders.of(activity).get(RouteViewModel.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trip_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.tripList);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(view.getContext(), DividerItemDecoration.VERTICAL));

        swipeRefreshLayout = view.findViewById(R.id.refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);

        adapter = new TripListAdapter(listener, method);
        recyclerView.setAdapter(adapter);

        selectMethod();
        return view;
    }

    @Override
    public void onRefresh() {
        // A plain thread keeps the trip calculation off the main thread, so getNewTrips must not
        // touch views directly.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                getNewTrips();
            }
        });
        thread.start();
    }

    private void getNewTrips() {
        // Both selected stations must be set; a null value from either view model throws here.
        Station from_station = tripPlannerStationViewModel.getSelectedStation().getValue();
        Station to_station = tripPlannerDestinationViewModel.getSelectedStation().getValue();
        StationsSingletone.resultTrips trips = routeViewModel.getNewStationsSingletone().getValue().getTrips(from_station.getAbbreviation(), to_station.getAbbreviation());
        // The lists and the views are updated on the main thread.
        swipeRefreshLayout.post(() -> {
            fastTrip = new ArrayList<Trip>(Collections.singletonList(trips.fastTrip));
            seatTrip = new ArrayList<Trip>(Collections.singletonList(trips.seatTrip));

            selectMethod();
        });
    }

    /**
     * Requires onCreate to have filled fastTrip and seatTrip. For example, with any method other
     * than FASTEST, a seat trip whose route list is empty shows an empty list instead of a row
     * with no routes.
     */
    private void selectMethod() {
        if (method == Method.FASTEST) {
            if (fastTrip.get(0).getRoutes().size() == 0) {
                adapter.submitList(Collections.emptyList());
            } else {
                adapter.submitList(fastTrip);
            }
        } else {
            if (seatTrip.get(0).getRoutes().size() == 0) {
                adapter.submitList(Collections.emptyList());
            } else {
                adapter.submitList(seatTrip);
            }
        }
        // Clears the spinner started by a swipe once the new list is submitted.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}

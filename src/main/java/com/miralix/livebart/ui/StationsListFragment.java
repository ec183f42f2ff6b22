/*
 * Shows a list of stations in a RecyclerView, ordered by name or by distance from the user, or
 * filtered to favorites. Stations and ordering arrive in the arguments bundle from newInstance;
 * onCreate reads them and marks favorites from the local database. onAttach injects the location
 * service and picks up the activity's permission queue, and onCreateView builds the adapter and
 * queues two location-permission requests. Once permission is granted, one callback subscribes to
 * live location updates and the other reads the last known location once; both paths re-sort the
 * shared stations list and hand it to the adapter.
 */
package com.miralix.livebart.ui;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miralix.livebart.LiveBartActivity;
import com.miralix.livebart.R;
import com.miralix.livebart.adapter.StationsListAdapter;
import com.miralix.livebart.model.Ordering;
import com.miralix.livebart.model.Station;
import com.miralix.livebart.model.StationDistanceComparator;
import com.miralix.livebart.model.StationNameComparator;
import com.miralix.livebart.model.StationSelectedListener;
import com.miralix.livebart.service.LocationService;
import com.miralix.livebart.service.Logger;
import com.miralix.livebart.service.PermissionListener;
import com.miralix.livebart.service.PermissionRequest;
import com.miralix.livebart.service.PermissionRequestQueue;
import com.miralix.livebart.sharedpreferences.FavoritesDB;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class StationsListFragment extends Fragment {

    private static final String STATIONS = "stations";
    private static final String ORDERING = "ordering";
    /**
     * Request codes that tell the two location-permission requests apart in the shared queue.
     */
    private static final int LOCATION_SUBSCRIBE_REQUEST = 0;
    private static final int LAST_LOCATION_REQUEST = 1;
    private StationSelectedListener listener;
    private FavoritesDB favoritesDB;
    @Inject
    public LocationService locationService;
    private StationsListAdapter adapter;
    private ArrayList<Station> stations;
    private Ordering ordering;
    /**
     * Written only from the last-location result and used by update to sort new lists; it stays
     * null until that result arrives, and it is set to null if the read fails.
     */
    private Location currentLocation;
    private Disposable locationDisposable;
    private PermissionRequestQueue permissionRequestQueue;
    private PermissionRequest lastLocation;

    private PermissionListener locationSubscribeCallback = new PermissionListener() {
        @Override
        public void onPermissionGranted() {
            // Subscribes only when there is no live subscription, so a repeated grant does not add
            // a second stream of updates.
            if (locationDisposable == null || locationDisposable.isDisposed()) {
                Observable<Location> userLocationObservable = locationService.getUserLocation();

                locationDisposable = userLocationObservable.subscribe((Location location) -> onLocationAvailable(location),
                        new Logger("SelectStationActivity", "Location error"));
            }
        }

        @Override
        public void onShowPermissionRationale(List<String> deniedPermissions) {

        }

        @Override
        public void onPermissionRequestCancelled() {
        }

        @Override
        public void onPermissionDenied(List<String> deniedPermission) {

        }
    };

    private PermissionListener lastLocationCallback = new PermissionListener() {
        @Override
        public void onPermissionGranted() {
            Single<Location> location = locationService.getLastLocation();
            // The two subscriptions are separate: the first re-sorts and redraws the list, and the
            // second keeps the location for later update calls, storing null on error.
            location.subscribe((Location currentLocation) -> onLocationAvailable(currentLocation), (Throwable e) -> onLocationUnavailable());
            location.subscribe((Location currentLocation) -> setLocationInfo(currentLocation), (Throwable e) -> setLocationInfo(null));
        }

        @Override
        public void onShowPermissionRationale(List<String> deniedPermissions) {
        }

        @Override
        public void onPermissionRequestCancelled() {

        }

        @Override
        public void onPermissionDenied(List<String> deniedPermissions) {
            // Without permission the list falls back to name order, or to the favorites filter.
            onLocationUnavailable();
        }
    };

    public static StationsListFragment newInstance(ArrayList<Station> stations, Ordering ordering, StationSelectedListener listener) {

        StationsListFragment fragment = new StationsListFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(STATIONS, stations);
        // The ordering travels as its enum name; onCreate turns it back with valueOf, which throws
        // if the name matches no constant.
        args.putString(ORDERING, ordering.name());
        fragment.setArguments(args);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        favoritesDB = new FavoritesDB(getContext());

        Bundle args = getArguments();

        if (args != null) {
            String orderingName = args.getString(ORDERING);
            stations = args.getParcelableArrayList(STATIONS);
            ordering = Ordering.valueOf(orderingName);
            // Fills each station's favorite status before any sorting, because the favorites
            // filter in loadData reads it.
            updateFav(stations);
        }
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so locationService is set before later lifecycle
        // steps use it.
        AndroidSupportInjection.inject(this);

        super.onAttach(context);

        if (context instanceof LiveBartActivity) {
            LiveBartActivity activity = (LiveBartActivity) context;
            // The queue is set only for a LiveBartActivity host, and onCreateView adds to it
            // without a null check.
            permissionRequestQueue = activity.getPermissionRequestQueue();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stations_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.closestListDistance);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(view.getContext(), DividerItemDecoration.VERTICAL));

        adapter = new StationsListAdapter(listener, null, ordering, this.getContext());

        recyclerView.setAdapter(adapter);

        // Both requests are added on every view creation. The subscribe callback guards against
        // duplicate streams, while the last-location callback reads the location again each time.
        PermissionRequest locationRequest = PermissionRequest.location(locationSubscribeCallback, LOCATION_SUBSCRIBE_REQUEST);
        permissionRequestQueue.add(locationRequest);
        lastLocation = PermissionRequest.location(lastLocationCallback, LAST_LOCATION_REQUEST);
        permissionRequestQueue.add(lastLocation);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The updates touch the view; onCreateView subscribes again for a new one.
        if (locationDisposable != null) {
            locationDisposable.dispose();
        }
    }

    public void update(List<Station> stations) {
        // Copies the list so that sorting and filtering here never reorder the caller's list.
        this.stations = new ArrayList<>(stations);

        // A non-empty list hides the empty-favorites hint; only loadData makes it visible again.
        if (!this.stations.isEmpty()) {
            Objects.requireNonNull(getView()).findViewById(R.id.heart_icon).setVisibility(View.INVISIBLE);
            getView().findViewById(R.id.no_fav_yet).setVisibility(View.INVISIBLE);
            getView().findViewById(R.id.add_fav).setVisibility(View.INVISIBLE);
        }

        // Uses the last known location, so before that is known a distance ordering falls back to
        // names.
        sortItems(currentLocation);

        adapter.submitList(this.stations);
        adapter.notifyDataSetChanged();
    }

    private void sortItems(Location location) {
        // The adapter gets the list before sorting or filtering. For favorites, loadData then
        // assigns a new list to stations, so the list object given to the adapter is not the
        // filtered one.
        adapter.setFullStationList(stations);
        // For example, DISTANCE with a null location reaches the last branch and sorts by name,
        // while FAVORITES keeps the incoming order and only filters.
        if (ordering == Ordering.DISTANCE && location != null) {
            Collections.sort(stations, new StationDistanceComparator(location));
        } else if (ordering == Ordering.FAVORITES) {
            loadData();
        } else {
            Collections.sort(stations, new StationNameComparator());
        }
    }

    private void onLocationAvailable(Location location) {
        sortItems(location);
        adapter.submitListAndLocation(location, stations);
    }

    private void onLocationUnavailable() {
        sortItems(null);
        adapter.submitList(stations);
    }

    private void setLocationInfo(Location location) {
        currentLocation = location;
    }


    private void loadData() {
        ArrayList<Station> newStations = new ArrayList<Station>();
        for (Station stn : stations) {
            // A status of exactly "1" marks a favorite; any other value drops the station.
            if (stn.getFav_status().equals("1")) {
                newStations.add(stn);
            }
        }
        stations = newStations;

        // requireNonNull throws if the view has not been created yet, so this path needs
        // onCreateView to have run.
        if (stations.isEmpty()) {
            Objects.requireNonNull(getView()).findViewById(R.id.heart_icon).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.no_fav_yet).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.add_fav).setVisibility(View.VISIBLE);
        }

    }

    /**
     * For each station, reads its favorite rows by id. When several rows match, the last row's
     * fStatus wins, and a station with no rows keeps its current status. The cursor is closed
     * after each station and the database handle when the loop ends, even on error.
     */
    private void updateFav(List<Station> stations) {
        SQLiteDatabase db = favoritesDB.getReadableDatabase();

        try {
            for (Station station : stations) {
                Cursor cursor = favoritesDB.read_all_data(station.getId());
                try {
                    while (cursor.moveToNext()) {
                        station.setFav_status(cursor.getString(cursor.getColumnIndex("fStatus")));
                    }
                } finally {
                    // Close the cursor
                    if (!cursor.isClosed()) {
                        cursor.close();
                    }
                }
            }
        } finally {
            db.close();
        }
    }
}

/*
 * Lists stations in a RecyclerView, choosing the holder type by whether a user location is known.
 * Tapping a row's heart button toggles the favourite through FavoritesDB. In the favourites
 * ordering, each bind rebuilds the shown list from the full list set through setFullStationList. A
 * station that is unfavourited there is dropped from view. Each Station's favourite state is kept
 * as the string "1" or "0".
 */
package com.miralix.livebart.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.miralix.livebart.R;
import com.miralix.livebart.model.Ordering;
import com.miralix.livebart.model.Station;
import com.miralix.livebart.model.StationSelectedListener;
import com.miralix.livebart.sharedpreferences.FavoritesDB;

import java.util.ArrayList;
import java.util.List;

public class StationsListAdapter extends ListAdapter<Station, StationViewHolder> {

    private static DiffUtil.ItemCallback<Station> stationItemCallback = new DiffUtil.ItemCallback<Station>() {
        @Override
        public boolean areItemsTheSame(Station oldStation, Station newStation) {
            return oldStation.getAbbreviation().equals(newStation.getAbbreviation());
        }

        @Override
        public boolean areContentsTheSame(Station oldStation, Station newStation) {
            // Returns true, so a station with an unchanged abbreviation is never rebound by a list
            // diff; location or favourite changes reach existing rows only through
            // notifyDataSetChanged.
            return true;
        }
    };

    private List<Station> stationList;
    private Location userLocation;
    private StationSelectedListener listener;
    private Ordering ordering;
    private Context context;
    private FavoritesDB favoritesDB;

    public StationsListAdapter(StationSelectedListener listener, Location userLocation, Ordering ordering, Context context) {
        super(stationItemCallback);
        this.userLocation = userLocation;
        this.listener = listener;
        this.ordering = ordering;
        this.context = context;
    }

    //Inflates the view
    @NonNull
    @Override
    public StationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // A new database helper is made each time a holder is created, and click handlers use
        // whichever instance was created last.
        favoritesDB = new FavoritesDB(context);
        SharedPreferences sharedPreferences = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // On the first launch the flag is missing and defaults to true, so an empty entry is
        // inserted once and the flag is then cleared.
        Boolean firstStart = sharedPreferences.getBoolean("firstStart", true);

        if (firstStart) {
            createTableOnFirstStart();
        }

        // View type 0 means a user location is known; see getItemViewType.
        if (viewType == 0) {
            return new LocationAwareStationViewHolder(parent);
        } else {
            return new NoLocationStationViewHolder(parent);
        }
    }

    //Assigns the values to inflated view
    @Override
    public void onBindViewHolder(@NonNull StationViewHolder holder, int position) {

        if (ordering == Ordering.FAVORITES) {
            // Submits a freshly filtered list on every bind in favourites mode; setFullStationList
            // must have been called before, or the loop throws NullPointerException.
            refreshFavList();
        }

        Station station = getItem(position);
        holder.readCursorData(station);
        holder.bind(station, userLocation);
        // The lambda captures this row's station, so a click reports the station bound here until
        // the row is rebound.
        holder.itemView.setOnClickListener(view -> listener.onStationSelected(station, ordering));

        holder.getFavButton().setOnClickListener(v -> {

            // "0" means not a favourite: tapping sets "1", stores name, id and status, and shows
            // the blue heart; any other value is treated as favourited and reverses this.
            if (station.getFav_status().equals("0")) {

                station.setFav_status("1");
                favoritesDB.insertIntoTheDatabase(station.getName(), station.getId(), station.getFav_status());
                holder.getFavButton().setImageResource(R.drawable.ic_heart_blue);
                holder.getFavButton().setSelected(true);

            } else {

                station.setFav_status("0");
                favoritesDB.remove_fav(station.getId());
                holder.getFavButton().setImageResource(R.drawable.ic_heart);
                holder.getFavButton().setSelected(false);

                // Only has an effect in the favourites ordering; in other tabs the row stays,
                // showing the empty heart.
                removeItem(station);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets the same type, so after a location change and notifyDataSetChanged, all
        // rows switch holder class together.
        return (userLocation != null) ? 0 : 1;
    }

    public void setListener(StationSelectedListener listener) {
        this.listener = listener;
        notifyDataSetChanged();
    }

    public void updateUserLocation(Location userLocation) {
        this.userLocation = userLocation;
        notifyDataSetChanged();
    }

    public void submitListAndLocation(Location userLocation, @Nullable List<Station> list) {
        this.userLocation = userLocation;
        // The location is stored before submitList, so rows bound from the new list already see
        // it; a null list clears the adapter.
        submitList(list);
    }

    public void setFullStationList(List<Station> stationList) {
        this.stationList = stationList;
    }

    private void createTableOnFirstStart() {

        favoritesDB.insertEmpty();

        SharedPreferences sharedPreferences = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("firstStart", false);
        editor.apply();
    }

    private void removeItem(Station station) {

        if (ordering == Ordering.FAVORITES) {
            // getCurrentList is read-only, so a copy is edited and resubmitted; remove finds the
            // station through Station.equals.
            List<Station> temp = new ArrayList<>(getCurrentList());
            temp.remove(station);
            submitList(temp);
        }
    }

    private void refreshFavList() {

        // Keeps only stations marked "1", in the order they appear in the full list.
        List<Station> FavList = new ArrayList<>();

        for (Station station : stationList) {
            if (station.getFav_status().equals("1")) {
                FavList.add(station);
            }
        }
        submitList(FavList);
    }

}

/*
 * Backs a three-tab station picker: by distance, by name and by favourites. Each tab is a
 * StationsListFragment given a copy of the current stations. It also acts as a Filter. The filter
 * matches names in the full list set through setStationList and copies the matches into the shared
 * stations list. It then calls notifyDataSetChanged, which makes getItemPosition push the new list
 * into each existing fragment.
 */
package com.miralix.livebart.adapter;

import android.content.res.Resources;
import android.os.Parcelable;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.miralix.livebart.R;
import com.miralix.livebart.model.Ordering;
import com.miralix.livebart.model.Station;
import com.miralix.livebart.model.StationSelectedListener;
import com.miralix.livebart.ui.StationsListFragment;

import java.util.ArrayList;
import java.util.List;

public class SelectStationPagerAdapter extends FragmentStatePagerAdapter implements Filterable {
    private List<String> titles;
    private List<Ordering> orderings;
    private StationSelectedListener listener;
    /**
     * The unfiltered source list for the filter; it stays null until setStationList is called.
     */
    private List<Station> stationListFull;
    /**
     * The list shown in the tabs; it is the caller's list from the constructor and is cleared and
     * refilled in place by the filter.
     */
    private List<Station> stations;

    public SelectStationPagerAdapter(FragmentManager fm, Resources resources, List<Station> stations, StationSelectedListener listener) {

        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.stations = stations;
        this.listener = listener;
        titles = new ArrayList<>();
        orderings = new ArrayList<>();
        orderings.add(Ordering.DISTANCE);
        orderings.add(Ordering.NAME);
        orderings.add(Ordering.FAVORITES);

        if (resources != null) {
            titles.add(resources.getString(R.string.tab_by_distance));
            titles.add(resources.getString(R.string.tab_by_name));
            titles.add(resources.getString(R.string.tab_favorites));
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Each fragment gets its own copy, so later in-place changes to stations do not alter the
        // list it was created with.
        return StationsListFragment.newInstance(new ArrayList<>(stations), orderings.get(position), listener);
    }

    @Override
    public int getCount() {
        return orderings.size();
    }

    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getItemPosition(Object object) {

        // Every page object is cast to StationsListFragment. The default POSITION_UNCHANGED keeps
        // the fragment and only updates its data.
        StationsListFragment fragment = (StationsListFragment)object;
        fragment.update(stations);

        return super.getItemPosition(object);
    }

    public void setStationList(List<Station> stationList) {
        this.stationListFull = stationList;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    /**
     * performFiltering runs on a worker thread and publishResults on the main thread, so only the
     * latter touches the adapter.
     */
    private Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<Station> filteredList = new ArrayList<>();

            // A null or empty query restores the full list; setStationList must have been called
            // first, or iterating stationListFull throws NullPointerException.
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(stationListFull);
            } else {
                // Example: the query " Oak " becomes "oak" and matches any station whose
                // lowercased name contains it anywhere.
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (Station station : stationListFull) {
                    if (station.getName().toLowerCase().contains(filterPattern)) {
                        filteredList.add(station);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = filteredList;
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            stations.clear();
            stations.addAll((List)results.values);
            notifyDataSetChanged();
        }
    };

    @Override
    public Filter getFilter() {
        return filter;
    }
}

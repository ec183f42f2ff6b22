/*
 * Supplies a two-page pager of trip lists, one for the fastest route and one for getting a seat.
 * Each page is a TripListFragment built from the same trip results and listener. Page titles come
 * from string resources in the same order as the methods.
 */
package com.miralix.livebart.adapter;

import android.content.res.Resources;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.miralix.livebart.R;
import com.miralix.livebart.algorithm.StationsSingletone;
import com.miralix.livebart.model.Method;
import com.miralix.livebart.model.RouteSelectedListener;
import com.miralix.livebart.ui.TripListFragment;

import java.util.ArrayList;
import java.util.List;

public class SelectMethodPagerAdapter  extends FragmentStatePagerAdapter {
    private List<Method> method;
    private List<String> titles;
    private RouteSelectedListener listener;
    private StationsSingletone.resultTrips resultTrips;

    public SelectMethodPagerAdapter(FragmentManager fm, Resources resources, StationsSingletone.resultTrips resultTrips,
                                    RouteSelectedListener listener) {

        // Only the visible page's fragment reaches the resumed state; the others stay at most
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.resultTrips=resultTrips;
        this.listener=listener;
        titles = new ArrayList<>();
        method = new ArrayList<>();
        method.add(Method.FASTEST);
        method.add(Method.SEAT);

        // Without resources, titles stays empty and getPageTitle throws IndexOutOfBoundsException
        // for any position.
        if (resources != null) {
            titles.add(resources.getString(R.string.select_fastest_route));
            titles.add(resources.getString(R.string.select_get_seat));
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return TripListFragment.newInstance(resultTrips, method.get(position), listener);
    }

    @Override
    public int getCount() {
        return method.size();
    }

    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * Saved pager state is ignored, so pages are recreated through getItem instead of being
     * restored.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page.
        return POSITION_NONE;
    }
}

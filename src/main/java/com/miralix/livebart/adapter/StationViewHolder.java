/*
 * Common base for station rows, so one adapter can bind either of its two concrete holders.
 * Subclasses bind a station with an optional user location, expose the favourite button and
 * implement readCursorData.
 */
package com.miralix.livebart.adapter;

import android.location.Location;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import com.miralix.livebart.model.Station;

public abstract class StationViewHolder extends RecyclerView.ViewHolder {

    StationViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(Station station, Location userLocation);

    public abstract ImageButton getFavButton();

    public abstract void readCursorData(Station station);
}

/*
 * Row holder for station lists used without a location. It inflates item_station_no_location, and
 * bind writes only the station name and ignores the location argument. readCursorData picks the
 * heart icon from fav_status by the same rules the location-aware holder uses.
 */
package com.miralix.livebart.adapter

import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import com.miralix.livebart.R
import com.miralix.livebart.model.Station

class NoLocationStationViewHolder : StationViewHolder {

    private val nameView: TextView
    private val favButton: ImageButton
    override fun getFavButton() = favButton

    constructor(itemView: View) : super(itemView) {
        nameView = itemView.findViewById(R.id.name)
        favButton = itemView.findViewById(R.id.fav_button)
    }

    constructor(parent: ViewGroup) : this(LayoutInflater.from(parent.context).inflate(R.layout.item_station_no_location, parent, false))

    override fun bind(station: Station, location: Location?) {
        nameView.text = station.name
    }


    /**
     * A null station, or a fav_status other than "1" or "0", leaves the button's current icon
     * unchanged.
     */
    override fun readCursorData(station: Station?) {
        if (station?.fav_status == "1") {
            favButton.setImageResource(R.drawable.ic_heart_blue)
        } else if (station?.fav_status == "0") {
            favButton.setImageResource(R.drawable.ic_heart)
        }
    }

}

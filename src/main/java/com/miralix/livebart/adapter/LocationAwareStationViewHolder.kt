/*
 * Binds a Station to a row inflated from item_station: the name, a distance to the given Location
 * formatted to two decimals with a fixed "Miles" unit, and a heart icon chosen from the station's
 * fav_status. bind and readCursorData are separate calls that write to different views, so either
 * one can run without the other, and getFavButton hands the same button to the StationViewHolder
 * superclass.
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
import com.miralix.livebart.service.LocationService
import java.util.Locale

/**
 * View holder for location enabled.
 */
class LocationAwareStationViewHolder : StationViewHolder {

    private val nameView: TextView
    private val distanceView: TextView
    private val unitView: TextView
    private val favButton: ImageButton
    override fun getFavButton() = favButton

    constructor(itemView: View) : super(itemView) {
        nameView = itemView.findViewById(R.id.name)
        distanceView = itemView.findViewById(R.id.distance)
        unitView = itemView.findViewById(R.id.unit)
        favButton = itemView.findViewById(R.id.fav_button)
    }

    /**
     * Passes attachToRoot false, so the inflated row comes back unattached and the parent decides
     * when to add it.
     */
    constructor(parent: ViewGroup) : this(LayoutInflater.from(parent.context).inflate(R.layout.item_station, parent, false))


    /**
     * Set the fav button color based on value returned from db.
     */
    override fun readCursorData(station: Station?) {
        // Only "1" and "0" change the icon. A null station or any other fav_status leaves whatever
        // icon the button already shows.
        if (station?.fav_status == "1") {
            favButton.setImageResource(R.drawable.ic_heart_blue)
        } else if (station?.fav_status == "0") {
            favButton.setImageResource(R.drawable.ic_heart)
        }
    }



    /**
     * Set station information to view.
     */
    override fun bind(station: Station, location: Location?) {
        if (location != null) {
            var distance = LocationService.distanceBetween(station.latitude, station.longitude, location.latitude, location.longitude)
            // The distance is formatted with the default locale, so 2.456 becomes "2.46", or
            // "2,46" where a comma is the decimal separator. When location is null, this text
            // keeps its previous value.
            distanceView.text = String.format(Locale.getDefault(), "%.2f", distance)
        }
        //Set station data to the fields.
        nameView.text = station.name
        unitView.text = "Miles"
    }
}

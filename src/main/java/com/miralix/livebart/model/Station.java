/*
 * Describes a station with name, abbreviation, coordinates, a favorite-status string and a string
 * id. parseStations builds a list from a JSON array, giving each station its array index as id and
 * "0" as favorite status. equals and hashCode both use only the abbreviation, so hash-based
 * collections treat stations with the same abbreviation as one. Parcelling writes and reads fields
 * in one fixed order.
 */
package com.miralix.livebart.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Station implements Parcelable {
    private String name;
    private String abbreviation;
    private double longitude;
    private double latitude;
    private String fav_status;
    private String id;

    public Station(String name, String abbreviation, double latitude, double longitude, String fav_status, String id) {
        this.name = name;
        this.abbreviation = abbreviation;
        this.latitude = latitude;
        this.longitude = longitude;
        this.fav_status = fav_status;
        this.id = id;
    }

    /**
     * Reads longitude before latitude, the same order writeToParcel uses, which differs from the
     * public constructor's argument order.
     */
    protected Station(Parcel in) {
        name = in.readString();
        abbreviation = in.readString();
        longitude = in.readDouble();
        latitude = in.readDouble();
        fav_status = in.readString();
        id = in.readString();
    }

    /**
     * Coordinates come from the gtfs_latitude and gtfs_longitude keys; any missing key throws
     * JSONException.
     */
    public static Station parseStation(JSONObject stationJSON, int id) throws JSONException {
        String name = stationJSON.getString("name");
        String abbreviation = stationJSON.getString("abbr");
        double latitude = stationJSON.getDouble("gtfs_latitude");
        double longitude = stationJSON.getDouble("gtfs_longitude");

        // The id argument is stored as its decimal string, so 3 becomes "3".
        return new Station(name, abbreviation, latitude, longitude, "0", Integer.toString(id));
    }

    public static List<Station> parseStations(JSONArray stationsJSON) throws JSONException {
        List<Station> stations = new ArrayList<>();

        if (stationsJSON != null) {
            // Create a new station from each JSONObject in the JSONArray
            for(int i = 0; i < stationsJSON.length(); i++) {
                // Ids depend on array position, so the same station gets a different id if the
                // input order changes.
                stations.add(parseStation(stationsJSON.getJSONObject(i), i));
            }
        }

        return stations;
    }

    @Override
    public String toString() {
        // A station named Foo with abbreviation FOO prints as "Foo FOO " with a trailing space.
        return name + " " + abbreviation + " ";
    }

    @Override
    public int hashCode() {
        // Kept consistent with equals, which also compares only abbreviation; a null abbreviation
        // throws here.
        return abbreviation.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeString(abbreviation);
        out.writeDouble(longitude);
        out.writeDouble(latitude);
        out.writeString(fav_status);
        out.writeString(id);
    }

    public String getName() {
        return name;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getFav_status() {
        return fav_status;
    }

    public void setFav_status(String fav_status) {
        this.fav_status = fav_status;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Station) {
            Station station = (Station) o;
            // Name, coordinates, favorite status and id are ignored, so a station with a changed
            // favorite status still equals its earlier copy.
            return station.getAbbreviation().equals(abbreviation);
        }
        return false;
    }

    public static final Creator<Station> CREATOR = new Creator<Station>() {
        @Override
        public Station createFromParcel(Parcel in) {
            return new Station(in);
        }

        @Override
        public Station[] newArray(int size) {
            return new Station[size];
        }
    };
}

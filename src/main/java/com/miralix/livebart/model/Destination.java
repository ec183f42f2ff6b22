/*
 * Holds one destination's name, abbreviation, limited value and array of arrival estimates, built
 * either from JSON or from a Parcel. parseDestinationsJSON walks a JSON array and hands each
 * object to parseDestination, which passes the destination's name and abbreviation down to
 * Estimate.parseEstimates so every estimate carries them. The Parcel constructor reads fields in
 * the same order writeToParcel writes them, so the two must change together.
 */
package com.miralix.livebart.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Destination implements Parcelable {
    private String name;
    private String abbreviation;
    private int limited;
    private Estimate[] estimates;

    public Destination(String name, String abbreviation, int limited, Estimate[] estimates) {
        this.name = name;
        this.abbreviation = abbreviation;
        this.limited = limited;
        this.estimates = estimates;
    }

    /**
     * Reads in the exact order writeToParcel writes: name, abbreviation, limited, then the typed
     * Estimate array.
     */
    protected Destination(Parcel in) {
        name = in.readString();
        abbreviation = in.readString();
        limited = in.readInt();
        estimates = in.createTypedArray(Estimate.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(abbreviation);
        parcel.writeInt(limited);
        parcel.writeTypedArray(estimates, i);
    }

    public static final Creator<Destination> CREATOR = new Creator<Destination>() {
        @Override
        public Destination createFromParcel(Parcel in) {
            return new Destination(in);
        }

        @Override
        public Destination[] newArray(int size) {
            return new Destination[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public int getLimited() {
        return limited;
    }

    public Estimate[] getEstimates() {
        return estimates;
    }

    /**
     * Returns an empty list, not null, when the array is null; a malformed element throws
     * JSONException and no partial list is returned.
     */
    public static List<Destination> parseDestinationsJSON(JSONArray destinationsJson) throws JSONException {
        List<Destination> destinations = new ArrayList<>();

        if (destinationsJson != null) {
            // Create a new destination from each JSONObject in the JSONArray
            for(int i = 0; i < destinationsJson.length(); i++) {
                destinations.add(parseDestination(destinationsJson.getJSONObject(i)));
            }
        }

        return destinations;
    }

    /**
     * Every key is required, so a missing destination, abbreviation, limited or estimate key
     * throws JSONException.
     */
    private static Destination parseDestination(JSONObject destinationJson) throws JSONException {
        String name = destinationJson.getString("destination");
        String abbr = destinationJson.getString("abbreviation");
        int limited = destinationJson.getInt("limited");
        Estimate[] estimates = Estimate.parseEstimates(name, abbr, destinationJson.getJSONArray("estimate"));

        return new Destination(name, abbr, limited, estimates);
    }
}

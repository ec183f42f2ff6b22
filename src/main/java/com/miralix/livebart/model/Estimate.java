/*
 * Represents one predicted train arrival: minutes until departure, platform, direction, line
 * color, bike flag, delay and train length, tagged with the owning destination's name and
 * abbreviation. parseEstimates builds an array from a JSON array by calling parseEstimate per
 * object, and parseDirection maps the direction text to the enum. Instances also travel through
 * Parcels, with the reading constructor mirroring writeToParcel field by field.
 */
package com.miralix.livebart.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Estimate implements Parcelable {
    private int minutes;
    private int platform;
    private Direction direction;
    private String color;
    private String hexColor;
    private boolean bikeFlag;
    private int delay;
    private int length;

    /**
     * Destination name and abbreviation copied from the parent destination, not read from the
     * estimate's own JSON.
     */
    private String name;
    private String abbreviation;

    public Estimate(int minutes, int platform, Direction direction, String color, String hexColor, boolean bikeFlag, int delay, int length, String name, String abbreviation) {
        this.minutes = minutes;
        this.platform = platform;
        this.direction = direction;
        this.color = color;
        this.hexColor = hexColor;
        this.bikeFlag = bikeFlag;
        this.delay = delay;
        this.length = length;
        this.name = name;
        this.abbreviation = abbreviation;
    }

    protected Estimate(Parcel in) {
        minutes = in.readInt();
        platform = in.readInt();
        // -1 marks a null direction; otherwise the int is an ordinal, so Direction's constant
        // order must be the same for writer and reader.
        int tmpDirection = in.readInt();
        direction = tmpDirection == -1 ? null : Direction.values()[tmpDirection];
        color = in.readString();
        hexColor = in.readString();
        // The boolean is stored as one byte, nonzero meaning true.
        bikeFlag = in.readByte() != 0;
        delay = in.readInt();
        length = in.readInt();
        name = in.readString();
        abbreviation = in.readString();
    }

    public static final Creator<Estimate> CREATOR = new Creator<Estimate>() {
        @Override
        public Estimate createFromParcel(Parcel in) {
            return new Estimate(in);
        }

        @Override
        public Estimate[] newArray(int size) {
            return new Estimate[size];
        }
    };

    public int getMinutes() {
        return minutes;
    }

    public int getPlatform() {
        return platform;
    }

    public Direction getDirection() {
        return direction;
    }

    public String getColor() {
        return color;
    }

    public String getHexColor() {
        return hexColor;
    }

    public boolean isBikeFlag() {
        return bikeFlag;
    }

    public int getDelay() {
        return delay;
    }

    public int getLength() {
        return length;
    }

    public String getName() {
        return name;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    /**
     * A minutes value of "Leaving" becomes 0; any other value must be readable as an int or
     * JSONException is thrown, so "Leaving" gives 0 and 7 gives 7.
     */
    public static Estimate parseEstimate(String name, String abbreviation, JSONObject estimate) throws JSONException {
        int minutes;
        if (estimate.getString("minutes").equals("Leaving")) {
            minutes = 0;
        } else {
            minutes = estimate.getInt("minutes");
        }

        int platform = estimate.getInt("platform");
        int length = estimate.getInt("length");
        Direction direction = parseDirection(estimate.getString("direction"));
        String color = estimate.getString("color");
        String hexColor = estimate.getString("hexcolor");
        // Only a bikeflag of exactly 1 gives true; 0 or any other number gives false.
        boolean bikeFlag = estimate.getInt("bikeflag") == 1;
        int delay = estimate.getInt("delay");

        return new Estimate(minutes, platform, direction, color, hexColor, bikeFlag, delay, length, name, abbreviation);
    }

    /**
     * A null array yields an empty array rather than null.
     */
    public static Estimate[] parseEstimates(String name, String abbreviation, JSONArray estimatesJson) throws JSONException {
        List<Estimate> estimates = new ArrayList<>();

        if (estimatesJson != null) {
            // Create a new estimate from each JSONObject in the JSONArray
            for(int i = 0; i < estimatesJson.length(); i++) {
                estimates.add(parseEstimate(name, abbreviation, estimatesJson.getJSONObject(i)));
            }
        }

        // Presizing the target array lets toArray fill it directly.
        return estimates.toArray(new Estimate[estimates.size()]);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(minutes);
        parcel.writeInt(platform);
        parcel.writeInt(direction == null ? -1 : direction.ordinal());
        parcel.writeString(color);
        parcel.writeString(hexColor);
        parcel.writeByte((byte) (bikeFlag ? 1 : 0));
        parcel.writeInt(delay);
        parcel.writeInt(length);
        parcel.writeString(name);
        parcel.writeString(abbreviation);
    }

    /**
     * Matching ignores case, so "North" and "NORTH" both give NORTH; any unrecognized text falls
     * back to SOUTH, and a null argument throws NullPointerException from toLowerCase.
     */
    private static Direction parseDirection(String direction) {
        switch(direction.toLowerCase()) {
            case "north": return Direction.NORTH;
            case "south": return Direction.SOUTH;
            case "east":  return Direction.EAST;
            case "west":  return Direction.WEST;
            default:      return Direction.SOUTH;
        }
    }
}

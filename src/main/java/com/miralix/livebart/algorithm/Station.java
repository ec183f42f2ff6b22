/*
 * Holds a station's identifying and location data, plus a line color that the trip details list
 * attaches before display.
 */
package com.miralix.livebart.algorithm;

import java.io.Serializable;

public class Station implements Serializable {

    Station(String abbr) {
        this.abbr = abbr;
    }

    public Station(String abbr, String name, String shortName, Double latitude, Double longitude) {
        this.abbr = abbr;
        this.name = name;
        this.shortName = shortName;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String abbr;
    private String name;
    private String shortName;
    private Double latitude;
    private Double longitude;
    public int delay;
    Double distanceFromLocation = 0.0;
    /**
     * Null until addColor is called; the trip details adapter parses it as a color string.
     */
    private String color;

    public void addColor(String color) {
        this.color = color;
    }

    public String getColor() {
        return color;
    }
}

/*
 * Holds one advisory as four strings fixed at construction. NetworkAPIService builds each from an
 * item of the advisories reply, reading type, station and postedDate with optString, so a missing
 * key yields an empty string rather than null.
 */
package com.miralix.livebart.model;

/**
 * One service advisory of the transit API.
 */
public class Alert {
    private String type;
    private String station;
    private String description;
    private String postedDate;

    public Alert(String type, String station, String description, String postedDate) {
        this.type = type;
        this.station = station;
        this.description = description;
        this.postedDate = postedDate;
    }

    public String getType() {
        return type;
    }

    public String getStation() {
        return station;
    }

    public String getDescription() {
        return description;
    }

    public String getPostedDate() {
        return postedDate;
    }
}

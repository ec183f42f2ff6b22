/*
 * Represents a graph vertex for a station, named by its short code, that also holds a full name,
 * coordinates, a density value and a distance from some location.
 */
package com.miralix.livebart.algorithm.classes;

public class StationVertex extends Vertex {
    public String fullName;
    private Double lat, lon;
    /**
     * It starts at Double.MAX_VALUE, so an unset distance compares larger than any real one until
     * setDistanceFromLocation runs.
     */
    private Double distanceFromLocation = Double.MAX_VALUE;
    /**
     * Stays null until setDencity or direct assignment.
     */
    public Double density;

    public StationVertex(String abbr, String fullName, Double lat, Double lng){
        super(abbr);
        this.fullName=fullName;
        this.lat=lat;
        this.lon=lng;
    }

    public void setDencity(Double density){
        this.density = density;
    }

    public void setDistanceFromLocation(Double dist){ this.distanceFromLocation = dist; }

    public Double getDencity(){
        return this.density;
    }
}

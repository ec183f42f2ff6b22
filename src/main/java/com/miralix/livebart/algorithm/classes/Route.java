/*
 * Describes one leg of a trip on a single line: its ordered stations, its start and end times, the
 * time the leg was looked up, a car count, a color and direction text. Its methods turn the
 * Calendar fields into whole-minute durations and 12-hour clock strings.
 */
package com.miralix.livebart.algorithm.classes;

import com.miralix.livebart.algorithm.Station;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class Route implements Serializable {
    public Line line;
    public Calendar startTime, endTime, currentTime;
    int numOfCars, numOfStops;
    public int route;
    public String Color, directions;
    public List<Station> stations = new ArrayList<>();

    /**
     * The same int becomes both the Line, through its numeric constructor, and the route field.
     * numOfStops is fixed here from the list size, so stations added later through addStation do
     * not change it.
     */
    public Route(List<Station> stations, Calendar currentTime, Calendar start, Calendar dest, int numOfCars, String Color, String directions, int line){
        this.line=new Line(line);
        this.startTime = start;
        this.endTime = dest;
        this.numOfCars = numOfCars;
        this.stations = stations;
        this.Color = Color;
        this.route = line;
        this.directions = directions;
        this.numOfStops = stations.size();
        this.currentTime = currentTime;
    }


    /**
     * Converting with TimeUnit truncates toward zero, so a gap of 9 minutes 59 seconds reports 9.
     */
    public long travelTime(){
        long duration = endTime.getTimeInMillis() - startTime.getTimeInMillis();
        return TimeUnit.MINUTES.convert(duration, TimeUnit.MILLISECONDS);
    }

    /**
     * Call this on the later leg and pass the earlier one: the result spans from that leg's start
     * to this leg's end.
     */
    public long travelTimeWithTransfer(Route route){
        long duration = endTime.getTimeInMillis() - route.startTime.getTimeInMillis();
        return TimeUnit.MINUTES.convert(duration, TimeUnit.MILLISECONDS);
    }

    /**
     * Measures the wait from the given leg's end to this leg's start, and is negative if this leg
     * starts first.
     */
    public long transferTime(Route route){
        long trans = startTime.getTimeInMillis() - route.endTime.getTimeInMillis();
        return TimeUnit.MINUTES.convert(trans, TimeUnit.MILLISECONDS);
    }

    /**
     * Gives the minutes from currentTime until this leg starts, and is negative once the start has
     * passed.
     */
    public long trainArrivalTime(){
        long diff = startTime.getTimeInMillis() - currentTime.getTimeInMillis();
        return TimeUnit.MINUTES.convert(diff,TimeUnit.MILLISECONDS);
    }

    public void addStation(Station station){
        stations.add(station);
    }

    public List<Station> getStation(){
        return stations;
    }

    /**
     * A new formatter is built on each call. "hh:mm a" with the US locale turns 14:05 into "02:05
     * PM".
     */
    public String getStartTime(){
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.US);
        return sdf.format(startTime.getTime());
    }

    public String getEndTime(){
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.US);
        return sdf.format(endTime.getTime());
    }

    public int getNumOfCars(){
        return numOfCars;
    }

    public String getColor(){
        return this.Color;
    }

    public String getDirections(){
        return this.directions;
    }

    public int getRoute(){
        return this.route;
    }

    /**
     * Counts stops as stations minus one, so a 5-station leg reports 4. An empty list at
     * construction reports -1.
     */
    public int getNumOfStops(){
        return numOfStops-1;
    }

    public Line getLine(){ return line; }

}

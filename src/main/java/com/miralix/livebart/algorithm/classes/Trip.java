/*
 * Represents a whole journey as an ordered list of Route legs. It can be passed between Android
 * components as a Parcelable, written with writeList and read back with readArrayList. Its start,
 * end and total time come from the first and last legs.
 */
package com.miralix.livebart.algorithm.classes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class Trip implements Parcelable {

    public List<Route> routes = new ArrayList<>();

    public Trip(){

    }

    /**
     * Copies the legs of the first trip, then the second, into a new list. The Route objects
     * themselves are shared between the trips, not copied.
     */
    public Trip(Trip trip1, Trip trip2) {
        List <Route> list = new ArrayList<>(trip1.routes);
        list.addAll(trip2.routes);
        routes = list;
    }

    /**
     * This needs a class loader that can resolve Route so that the entries written by
     * writeToParcel can be rebuilt.
     */
    protected Trip(Parcel in) {
        routes = in.readArrayList(Route.class.getClassLoader());
    }

    public static final Creator<Trip> CREATOR = new Creator<Trip>() {
        @Override
        public Trip createFromParcel(Parcel in) {
            return new Trip(in);
        }

        @Override
        public Trip[] newArray(int size) {
            return new Trip[size];
        }
    };

    public List<Route> getRoutes(){
        return routes;
    }

    /**
     * Spans from the first leg's start to the last leg's end, so waits between legs are included.
     * The result is truncated to whole minutes, and an empty leg list throws
     * IndexOutOfBoundsException.
     */
    public int travelTime(){
        return (int) TimeUnit.MILLISECONDS.toMinutes(endHour().getTimeInMillis() - startHour().getTimeInMillis());
    }

    public Calendar startHour(){
        return routes.get(0).startTime;
    }

    public Calendar endHour(){
        return routes.get(routes.size()-1).endTime;
    }

    public int numOfStops(){

        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(routes);
    }
}

/*
 * Holds a travel time in minutes between the stations named by start and end, all fixed at
 * construction; the constructor accepts any int, including zero or negative.
 */
package com.miralix.livebart.model.Map;

/**
 * Minutes a train takes between two adjacent stations.
 */
public class AverageTime {
    private String start;
    private String end;
    private int time;

    public AverageTime(String start, String end, int time) {
        this.start = start;
        this.end = end;
        this.time = time;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public int getTime() {
        return time;
    }
}

package com.miralix.livebart.model.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Train is a class that represents a train
 * that is currently moving onto the map
 */
public class Train {
    public String color;
    public String next;
    public int estMins;
    public int legMins;
    public JSONArray station;
    public JSONArray estimate;
    public JSONObject destination;

    public String currStation;
    public String nextStation;

    /**
     * Constructor
     * @param color String
     * @param currStation String
     * @param nextStation String
     * @param estMins Integer
     * @param legMins Integer
     */
    public Train(String color, String currStation, String nextStation, int estMins, int legMins) {
        this.color = color;
        this.currStation = currStation;
        this.nextStation = nextStation;
        this.estMins = estMins;
        this.legMins = legMins;
    }
}

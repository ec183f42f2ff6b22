/*
 * Extends a plain edge with a list of Delay entries, which callers read whole, by position, or by
 * the first entry whose minute value exceeds a given number.
 */
package com.miralix.livebart.algorithm.classes;

import java.util.ArrayList;
import java.util.List;

public class DynamicEdge extends Edge {

    private List<Delay> delay = new ArrayList<>();

    public DynamicEdge(Double weight, Vertex startVertex, Vertex targetVertex, Double transWeight, List<Delay> delay){
        super(weight, startVertex, targetVertex, transWeight);
        this.delay=delay;
    }

    public List<Delay> getDelay(){
        return delay;
    }

    public Delay getDelayIndex(int index){
        return delay.get(index);
    }

    /**
     * Scans in list order and returns the first entry whose mins is strictly greater than the
     * argument: with entries of 3 and 8 minutes, an argument of 3 yields the 8-minute entry, and
     * an argument of 8 yields null.
     */
    public Delay getDelayMins(int mins){
        for(Delay d: delay){
            if(mins < d.mins){
                return d;
            }
        }
        return null;
    }

    public int getCountDelay(){
        // A list given as null counts as zero entries.
        return delay == null ? 0: delay.size();
    }

}

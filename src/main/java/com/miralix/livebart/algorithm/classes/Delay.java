/*
 * Holds one delay entry, pairing a minute count with a car count.
 */
package com.miralix.livebart.algorithm.classes;

public class Delay {

    public int mins;
    public int cars;

    public Delay(int mins, int cars){
        this.mins=mins;
        this.cars=cars;
    }
}

/*
 * Pairs a boxed weight with a car count in one mutable holder.
 */
package com.miralix.livebart.algorithm.classes;

public class DynamicWeight {

    public Double weight;
    public int cars;

    public DynamicWeight(Double w, int c){
        weight = w;
        cars = c;
    }
}

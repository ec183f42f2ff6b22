/*
 * Carries one departure estimate. The constructor fills minutes, destination, direction, cars and
 * color, while bikeflag, platform and delay stay 0 and hexcolor stays null until assigned through
 * the public fields.
 */
package com.miralix.livebart.algorithm.classes;

public class TimeEstimation {

    public int minutes, cars, bikeflag, platform, delay;
    public String direction, destination, color, hexcolor;

    public TimeEstimation(String destination, int minutes, String direction, int cars, String color){
        this.minutes=minutes;
        this.destination=destination;
        this.direction=direction;
        this.cars=cars;
        this.color=color;
    }
}

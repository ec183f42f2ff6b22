/*
 * Mutable holder pairing a train's interpolated map point with the station point it heads toward
 * and the minutes left.
 */
package com.miralix.livebart.model.Map;

public class AnimateInfo {
    public int mins;
    public float xCoord;
    public float yCoord;
    public float toStationX;
    public float toStationY;

    /**
     * The argument order differs from the field order, with mins coming last.
     */
    public AnimateInfo(float x, float y, float toStationX, float toStationY, int mins) {
        xCoord = x;
        yCoord = y;
        this.toStationX = toStationX;
        this.toStationY = toStationY;
        this.mins = mins;
    }
}

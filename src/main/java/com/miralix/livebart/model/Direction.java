/*
 * Travel directions of an estimate, parcelled by ordinal position.
 */
package com.miralix.livebart.model;

public enum Direction {
    SOUTH,
    NORTH,
    EAST,
    WEST
}

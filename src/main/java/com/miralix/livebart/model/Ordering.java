/*
 * Orderings DISTANCE, NAME and FAVORITES reported alongside a selected station.
 */
package com.miralix.livebart.model;

public enum Ordering {
    DISTANCE,
    NAME,
    FAVORITES
}

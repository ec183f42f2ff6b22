/*
 * Sorts stations by name with String.compareTo, which is case-sensitive and ignores locale.
 */
package com.miralix.livebart.model;

import java.util.Comparator;

public class StationNameComparator implements Comparator<Station> {
    @Override
    public int compare(Station a, Station b) {
        return a.getName().compareTo(b.getName());
    }
}

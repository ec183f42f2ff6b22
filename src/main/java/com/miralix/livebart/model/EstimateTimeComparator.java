/*
 * Orders estimates by ascending minutes, so estimates parsed from "Leaving" (0 minutes) sort
 * first; equal minutes compare as 0.
 */
package com.miralix.livebart.model;

import java.util.Comparator;

public class EstimateTimeComparator implements Comparator<Estimate> {
    @Override
    public int compare(Estimate a, Estimate b) {
        int aTime = a.getMinutes();
        int bTime = b.getMinutes();
        if (aTime == bTime) {
            return 0;
        } else if (aTime > bTime) {
            return 1;
        } else {
            return -1;
        }
    }
}

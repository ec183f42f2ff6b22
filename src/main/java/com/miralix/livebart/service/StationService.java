package com.miralix.livebart.service;

import com.miralix.livebart.model.Station;

import java.util.List;

/**
 * The stations of the network, in the order of their source.
 */
public interface StationService {

    List<Station> getStations();

    /**
     * The station with this abbreviation, or null when there is none.
     */
    Station find(String abbreviation);
}

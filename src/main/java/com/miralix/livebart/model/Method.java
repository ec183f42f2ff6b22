/*
 * Choices FASTEST and SEAT, passed to RouteSelectedListener along with a list of routes.
 */
package com.miralix.livebart.model;

public enum Method {
    FASTEST,
    SEAT
}

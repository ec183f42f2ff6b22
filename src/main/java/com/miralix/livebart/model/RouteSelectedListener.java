/*
 * Callback receiving a list of routes together with a Method value.
 */
package com.miralix.livebart.model;

import com.miralix.livebart.algorithm.classes.Route;

import java.util.List;

public interface RouteSelectedListener {
    public void onRouteSelected(List<Route> routes, Method method);
}

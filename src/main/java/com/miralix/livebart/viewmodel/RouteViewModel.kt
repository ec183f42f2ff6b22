package com.miralix.livebart.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.miralix.livebart.algorithm.StationsSingletone
import com.miralix.livebart.algorithm.classes.Route

/**
 * Holds 2 live variables to keep track of newly created routes and stationsSingletone.
 * */
class RouteViewModel : ViewModel() {
    val routeList = MutableLiveData<List<Route>?>()
    /**
     * Both start unset. Null can be assigned to clear either one explicitly.
     */
    val newStationsSingletone = MutableLiveData<StationsSingletone?>()
}

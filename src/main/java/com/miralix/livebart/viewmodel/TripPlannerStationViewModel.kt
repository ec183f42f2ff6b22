package com.miralix.livebart.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.miralix.livebart.model.Station

/**
 * ViewModel for keeping a selected station between fragments.
 * */
class TripPlannerStationViewModel : ViewModel() {
    /**
     * Observers fire only after a first value is set, and that value may be null.
     */
    val selectedStation = MutableLiveData<Station?>()
}

package com.miralix.livebart.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.miralix.livebart.model.Station

/**
 * ViewModel for keeping a selected station between fragments.
 * */
class TripPlannerDestinationViewModel : ViewModel() {
    /**
     * This is unset until first assigned. Null may be set to clear it.
     */
    val selectedStation = MutableLiveData<Station?>()
}

package com.miralix.livebart.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.miralix.livebart.model.Station

/**
 * ViewModel for keeping a selected station between fragments.
 * */
class SelectStationViewModel : ViewModel() {
    val selectedStation = MutableLiveData<Station?>()
    /**
     * Observers get nothing until a first value is set, and that value may be null.
     */
    val isLocationUpdatePaused = MutableLiveData<Boolean?>()
}

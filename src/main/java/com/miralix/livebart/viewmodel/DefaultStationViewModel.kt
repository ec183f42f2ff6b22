/*
 * Holds a nullable selected station as observable LiveData alongside two plain boolean flags, both
 * false at first and each switched by its own pair of setters.
 */
package com.miralix.livebart.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.miralix.livebart.model.Station

/**
 * ViewModel for keeping a selected station between fragments.
 * */
class DefaultStationViewModel : ViewModel() {
    val selectedStation = MutableLiveData<Station?>()

    /**
     * Unlike selectedStation, these flags are plain public vars, so a change notifies no observer
     * and can also bypass the setters.
     */
    var isFromDefaultStation = false

    var isUsingDefaultStation = false

    fun setIsFromDefaultStation() {
        isFromDefaultStation = true
    }

    fun setIsNotFromDefaultStation() {
        isFromDefaultStation = false
    }

    fun setIsUsingDefaultStation() {
        isUsingDefaultStation = true
    }

    fun setIsNotUsingDefaultStation() {
        isUsingDefaultStation = false
    }
}

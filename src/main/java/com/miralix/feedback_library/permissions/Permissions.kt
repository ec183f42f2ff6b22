package com.miralix.feedback_library.permissions

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Helper class that handles permission stuff
 */
class Permissions {


    /**
     * Only read access to external storage is checked here; any other permission needs its own
     * check.
     */
    private val GALLERY = Manifest.permission.READ_EXTERNAL_STORAGE



    /**
     * Function that will check if we have gallery permissions
     */
    fun checkGalleryPermissions(activity: Activity): Boolean {
        // Granted only when the result equals PERMISSION_GRANTED.
        var result: Int = ContextCompat.checkSelfPermission(activity.applicationContext, GALLERY)
        return result == PackageManager.PERMISSION_GRANTED
    }




    /**
     * Function that will loop through the permission results; returns true if any of them
     * was not granted or if there are no results at all
     */
    fun verifyResultsOfPermission(grantResults: IntArray): Boolean {
        // An empty array counts as not granted, so the caller treats an interrupted request as a
        // denial.
        if(grantResults.isNotEmpty()) {
            for(result in grantResults) {
                if(result != PackageManager.PERMISSION_GRANTED) {
                    // Stops at the first denial; later results are not looked at.
                    return true
                }
            }
            return false
        } else {
            return true
        }
    }



}

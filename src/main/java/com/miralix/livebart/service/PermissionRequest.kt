package com.miralix.livebart.service

import android.Manifest

/**
 * The permissions to ask for, the request code the answer comes back with, and who hears it.
 */
class PermissionRequest(val permissions: Array<String>, val requestCode: Int, val listener: PermissionListener) {

    companion object {
        @JvmStatic
        fun location(listener: PermissionListener, requestCode: Int): PermissionRequest {
            return PermissionRequest(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), requestCode, listener)
        }
    }
}

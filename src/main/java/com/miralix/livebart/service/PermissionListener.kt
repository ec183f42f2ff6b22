package com.miralix.livebart.service

/**
 * The outcomes of a PermissionRequest, as PermissionRequestQueue reports them.
 */
interface PermissionListener {

    fun onPermissionGranted()

    fun onPermissionDenied(denied: List<String>)

    fun onShowPermissionRationale(permissions: List<String>)

    fun onPermissionRequestCancelled()
}

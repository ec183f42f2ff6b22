package com.miralix.livebart.service

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.ArrayDeque
import java.util.Queue

/**
 * Serialises permission requests for one activity so only one system dialog is pending at a time.
 * While waiting, the request stays at the head of the queue until its result arrives.
 */
class PermissionRequestQueue private constructor(private val activity: Activity) {

    private var processing: Boolean = false
    private val queue: Queue<PermissionRequest> = ArrayDeque()

    private val handler: Handler = Handler()
    private val flushRunnable = Runnable { flush() }

    private val flushInterval = 100L //in ms

    companion object {
        // Keeping track of the active request queues for proper destruction when the activity is killed
        private val requestQueues = HashMap<Activity, PermissionRequestQueue>()

        fun getFor(activity: FragmentActivity): PermissionRequestQueue {
            var queue = requestQueues[activity]
            if (queue == null) {
                queue = PermissionRequestQueue(activity)
                activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        // Drops the entry so the map no longer holds a reference to the destroyed
                        // activity.
                        requestQueues.remove(activity)
                    }
                })
                requestQueues[activity] = queue
            }
            return queue
        }
    }

    fun add(request: PermissionRequest) {
        queue.add(request)

        handler.removeCallbacks(flushRunnable)
        // Each add restarts the 100 ms timer, so several adds in quick succession lead to a single
        // flush.
        handler.postDelayed(flushRunnable, flushInterval)
    }

    private fun flush() {
        // We're already processing, we should wait
        while (!queue.isEmpty() && !processing) {
            // The head is left in the queue while its dialog is open. handlePermissionsResult
            // removes it.
            val request = queue.element()
            if (process(request)) {
                // Permissions already granted, yeiiee, let's move on
                queue.remove()
            }
            else {
                // Ok, have to wait a bit for the result
                processing = true
            }
        }
    }

    private fun process(request: PermissionRequest): Boolean {
        if (hasPermissions(request)) {
            // If we already have the permissions, fire the callback directly
            request.listener.onPermissionGranted()
            return true
        }

        // Send a request for the required permissions
        ActivityCompat.requestPermissions(activity, request.permissions, request.requestCode)
        return false
    }

    fun hasPermissions(request: PermissionRequest): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (permission in request.permissions) {
                if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) return false
            }
            return true
        }
        // Below API 23 permissions are granted at install time, so there is nothing to check.
        return true
    }

    fun handlePermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // The pending request is the queue head, because flush only stops on a request it left in
        // place. It is removed only by the result with its own request code.
        val request = queue.element()

        if (requestCode == request.requestCode) {
            queue.remove()
            if (grantResults.isNotEmpty()) {
                // Did we get all results ?
                if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) request.listener.onPermissionGranted()
                else {
                    // Denied permissions
                    val permissionsDenied = permissions.filterIndexed { i, _ -> grantResults[i] != PackageManager.PERMISSION_GRANTED }

                    // Should we show the rationale to the user?
                    val permissionsToShowRationale = permissionsDenied.filter { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
                    // The rationale callback fires before the denied callback, and only for
                    // permissions the platform says need a rationale.
                    if (permissionsToShowRationale.isNotEmpty()) request.listener.onShowPermissionRationale(permissionsToShowRationale)

                    // Permissions denied
                    request.listener.onPermissionDenied(permissionsDenied)
                }
            } else {
                // We can get empty results, this means the request was cancelled
                request.listener.onPermissionRequestCancelled()
            }

            // Processed !
            processing = false
            // Nothing is pending now, so the next queued request can be processed.
            flush()
        }
    }

}

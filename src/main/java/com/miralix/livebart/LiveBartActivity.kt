package com.miralix.livebart

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.miralix.livebart.service.PermissionRequestQueue
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

/**
 * Base activity for all activities in the app.
 */
abstract class LiveBartActivity : AppCompatActivity(), HasSupportFragmentInjector
{

    @set:Inject
    lateinit var dispatchingFragmentInjector: DispatchingAndroidInjector<Fragment>

    // Subclasses can read the queue but only onCreate assigns it. It stays null until onCreate
    // runs, so callers must handle null.
    var permissionRequestQueue: PermissionRequestQueue? = null; private set





    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)



        permissionRequestQueue = PermissionRequestQueue.getFor(this)


    }




    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Request codes 0 and 1, the location requests of the queue, are forwarded to it. Results
        // for any other code reach super and nothing else.
        if (requestCode == 0 || requestCode == 1) {
            if(permissionRequestQueue != null) {
                permissionRequestQueue?.handlePermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }





    // Fails if dispatchingFragmentInjector has not been injected before the first fragment asks
    // for it.
    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return dispatchingFragmentInjector
    }


}

/*
 * Shows a slider whose value is kept in the activity's private preferences and mirrored in a label
 * as a whole percentage of 45. Building the view reads the stored value, or uses 15 when the
 * "initialized" flag has never been written; each move updates the label, and lifting the finger
 * saves the last value and sets that flag.
 */
package com.miralix.livebart.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.miralix.livebart.LiveBartActivity
import com.miralix.livebart.R
import com.miralix.livebart.service.PermissionRequestQueue

class SettingsFragment : Fragment() {

    private var permissionRequestQueue: PermissionRequestQueue? = null

    override fun onAttach(context: Context) {

        super.onAttach(context)
        val activity = activity
        when (activity) {
            is LiveBartActivity -> {
                this.permissionRequestQueue = activity.permissionRequestQueue
            }
        }

    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val rootView: View = inflater.inflate(R.layout.fragment_settings, container, false)
        var seekbar: SeekBar = rootView.findViewById(R.id.seekBar)
        val preferences = activity?.getPreferences(Context.MODE_PRIVATE)

        // Without an activity neither branch runs, so the slider and label keep their layout
        // values.
        if (preferences != null) {
            if (!preferences.contains("initialized")) {
                // default progress of 15 out of 45, shown as 33 percent
                seekbar.progress = 15
                var percent: TextView = rootView.findViewById<TextView>(R.id.percentage)
                percent.text = (15 / 45.toDouble() * 100).toInt().toString()
            }
            else {
                // The key comes from a string resource; 15 is also the fallback when the flag
                // exists but the value does not.
                var sliderValue = preferences.getInt(getString(R.string.slider_val), 15)
                seekbar.progress = sliderValue
                var percentage: TextView = rootView.findViewById<TextView>(R.id.percentage)
                // The percentage is truncated, not rounded: a stored 44 gives 97.77, shown as 97.
                percentage.text = (sliderValue / 45.toDouble() * 100).toInt().toString()
            }
        }

        seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // This starts at the shown progress and changes in onProgressChanged.
            // onStopTrackingTouch stores whatever value it holds.
            var progressChanged = seekbar.progress
            override fun onProgressChanged(
                seek: SeekBar, progress: Int,
                fromUser: Boolean
            ) {
                progressChanged = progress
                var txt: TextView = rootView.findViewById<TextView>(R.id.percentage)
                // The label uses 45 as full scale, the same divisor as the initial values above.
                txt.text = (progress / 45.toDouble() * 100).toInt().toString()

            }

            override fun onStartTrackingTouch(seek: SeekBar) {
            }

            override fun onStopTrackingTouch(seek: SeekBar) {
                var sharedPrefs = activity?.getPreferences(Context.MODE_PRIVATE)
                if (sharedPrefs != null) {
                    var edit = sharedPrefs.edit()
                    edit.putInt(getString(R.string.slider_val), progressChanged)
                    // Writing the flag here means the default branch is taken only until the first
                    // drag ends.
                    edit.putBoolean("initialized", true)
                    // commit writes synchronously on the calling thread, so the value is stored
                    // when this returns.
                    edit.commit()
                }
            }
        })

        return rootView

    }



}

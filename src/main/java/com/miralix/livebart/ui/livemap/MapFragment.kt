/*
 * Shows the live map and turns its five train buttons into entry points for per-line maps.
 * onCreateView keys each button by a color name, builds a LiveMap from "bartGraph.json" with those
 * buttons and the host activity, then gives each button a click listener. A click swaps a
 * LineMapFragment for that color into the map_layout container, pushes it on the back stack and
 * stores the color in the activity's private preferences. onAttach keeps the host's permission
 * queue only when the host is a LiveBartActivity.
 */
package com.miralix.livebart.ui.livemap

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.StrictMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import com.miralix.livebart.LiveBartActivity
import com.miralix.livebart.R
import com.miralix.livebart.model.Map.LiveMap
import com.miralix.livebart.service.PermissionRequestQueue

class MapFragment : Fragment() {

    private lateinit var trainButtonMap : HashMap<String, ImageButton>
    private lateinit var liveMap : LiveMap
    private var permissionRequestQueue : PermissionRequestQueue? = null


    /** Gets the permission request queue from the hosting LiveBartActivity
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity: Activity? = activity

        // Under any other host activity, permissionRequestQueue stays null.
        if (activity is LiveBartActivity) {
            permissionRequestQueue = activity.permissionRequestQueue
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val rootView = inflater.inflate(R.layout.fragment_live_map, container, false)

        // These keys must be the same strings the click handler and LineMapFragment match on. A
        // button stored under any other key would do nothing when tapped.
        trainButtonMap = HashMap()
        trainButtonMap["yellow"] = rootView.findViewById(R.id.yellow_train)
        trainButtonMap["blue"] = rootView.findViewById(R.id.blue_train)
        trainButtonMap["orange"] = rootView.findViewById(R.id.orange_train)
        trainButtonMap["green"] = rootView.findViewById(R.id.green_train)
        trainButtonMap["red"] = rootView.findViewById(R.id.red_train)

        /** Allows all operations on the main thread.  */
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())

        // The thread policy is set before this constructor runs, so it already applies inside it.
        liveMap = LiveMap(context, "bartGraph.json", trainButtonMap, activity)
        setButtonClickListeners(trainButtonMap)

        return rootView
    }

    private fun setButtonClickListeners(buttonMap: HashMap<String, ImageButton>) {
        for (entry in buttonMap.entries) {
            entry.value.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Each listener captures its own entry, so the map key alone picks which line
                    // is opened.
                    when (entry.key) {
                        "orange" -> {
                            showLineMap(LineMapFragment(liveMap, "orange"), "orange")
                        }
                        "yellow" -> {
                            showLineMap(LineMapFragment(liveMap, "yellow"), "yellow")
                        }
                        "red" -> {
                            showLineMap(LineMapFragment(liveMap, "red"), "red")
                        }
                        "blue" -> {
                            showLineMap(LineMapFragment(liveMap, "blue"), "blue")
                        }
                        "green" -> {
                            showLineMap(LineMapFragment(liveMap, "green"), "green")
                        }
                    }
                }
            })
        }
    }

    // Replaces current fragment and adds <color> to shared preference
    private fun showLineMap(fragment: Fragment, color: String) {
        // Adding to the back stack lets Back return to the full map. With no activity, nothing is
        // shown.
        activity?.supportFragmentManager?.beginTransaction()
            ?.replace(R.id.map_layout, fragment)
            ?.addToBackStack(null)
            ?.commit()

        addToSharedPref(color)
    }

    private fun addToSharedPref(lineColor: String) {
        // With no attached activity, the color is not saved.
        val sharedPref = activity?.getPreferences(Context.MODE_PRIVATE) ?: return
        with (sharedPref.edit()) {
            putString(getString(R.string.saved_line_color), lineColor)
            // commit() writes to disk before returning, so the color is stored once this call
            // ends.
            commit()
        }
    }

}

/*
 * Builds the More screen by tying three rows of its layout to navigation actions, each pushing its
 * own destination through the fragment's navigation controller.
 */
package com.miralix.livebart.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.miralix.livebart.R

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * The More screen of the bottom navigation: it leads to the alerts, the trip planner and the
 * default station screens.
 */
class MoreSettingsFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false, since the fragment returns the view and the container
        // attaches it.
        val rootView = inflater.inflate(R.layout.fragment_more_settings, container, false)

        rootView.findViewById<View>(R.id.moreAlerts).setOnClickListener {
            findNavController().navigate(moreSettingsFragmentDirections.actionMoreSettingsFragmentToAlertsFragment())
        }
        rootView.findViewById<View>(R.id.moreTripPlanner).setOnClickListener {
            // Both arguments of the trip planner action are passed as null, so this path hands no
            // values to that screen.
            findNavController().navigate(moreSettingsFragmentDirections.actionMoreSettingsFragmentToTripPlannerFragment(null, null))
        }
        rootView.findViewById<View>(R.id.moreDefaultStation).setOnClickListener {
            findNavController().navigate(moreSettingsFragmentDirections.actionMoreSettingsFragmentToDefaultStationFragment())
        }
        return rootView
    }
}

/*
 * Shows a screen explaining location access, with one button that opens the system details page
 * for this app and one that just leaves. Either choice ends by popping this fragment off the
 * navigation back stack, so the screen does not stay open after a button is pressed.
 */
package com.miralix.livebart.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.miralix.livebart.R

class LocationRationaleFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val rootView = inflater.inflate(R.layout.fragment_location_rationale, container, false)

        rootView.findViewById<MaterialButton>(R.id.settingsButton).apply {
            setOnClickListener {  onSettingsClicked(it) }
        }

        rootView.findViewById<MaterialButton>(R.id.exitButton).apply {
            setOnClickListener { onExitClicked(it) }
        }

        return rootView
    }

    private fun onSettingsClicked(view: View) {
        // Without an attached activity nothing happens, not even the pop.
        activity?.let { activity ->
            val packageName = activity.packageName
            val detailsIntent = Intent().apply {
                // The package URI with this app's own package name makes the details page open for
                // this app.
                data = Uri.fromParts("package", packageName, null)
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // The settings page starts in its own task, which is kept out of the recent apps
                // list.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            }
            startActivity(detailsIntent)
            findNavController().popBackStack()
        }
    }

    private fun onExitClicked(view: View) {
        findNavController().popBackStack()
    }

}

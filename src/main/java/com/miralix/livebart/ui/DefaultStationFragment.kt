package com.miralix.livebart.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation

import com.miralix.livebart.LiveBartActivity
import com.miralix.livebart.R
import com.miralix.livebart.sharedpreferences.FavoritesDB
import com.miralix.livebart.viewmodel.DefaultStationViewModel

import kotlin.jvm.JvmStatic

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Shows and edits the default station, sharing the selected station with the station picker
 * through an activity-scoped ViewModel.
 */
class DefaultStationFragment : Fragment() {
    private lateinit var defaultStationViewModel: DefaultStationViewModel
    private lateinit var favoritesDB: FavoritesDB
    private var param1: String? = null
    private var param2: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.let {
            if(activity is LiveBartActivity) {
                // Scoping to the activity keeps the selection alive across navigation to the
                // picker and back.
                defaultStationViewModel = ViewModelProviders.of(activity as LiveBartActivity).get(DefaultStationViewModel::class.java)
                favoritesDB = FavoritesDB(context)
                val defaultStation = favoritesDB.getDefaultStation()
                if (defaultStation != null) {
                    // Set at once, so onCreateView reads it. With no stored default, the current
                    // value is kept.
                    defaultStationViewModel.selectedStation.value = defaultStation
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_default_station, container, false)

        // grab the value from the ViewModel
        val selectedStation = defaultStationViewModel.selectedStation.value
        // create a reference to our switch
        val defaultOverrideSwitch = rootView.findViewById<Switch>(R.id.overrideDefaultStationSwitch)
        // The stored state is set before the listener is attached, so restoring it does not write
        // it back.
        val overrideEnabled = favoritesDB.getOverride()
        defaultOverrideSwitch.isChecked = overrideEnabled
        // if our view model contains a selected station
        if (selectedStation != null) {
            // set text view to show default station name
            rootView.findViewById<TextView>(R.id.selectedDefaultStation).text = selectedStation.name

            favoritesDB.getReadableDatabase()
            // insert the new default to the database
            if (favoritesDB.getOverride()) {
                favoritesDB.setDefaultStation(
                    selectedStation.id.toString(),
                    selectedStation.name,
                    selectedStation.abbreviation,
                    selectedStation.fav_status,
                    selectedStation.latitude,
                    selectedStation.longitude
                )
            }
        }

        // set the listener for the change
        rootView.findViewById<LinearLayout>(R.id.defaultStationChangeStationWrapper).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View) {
                // mark that the station selection is started from the default station screen
                defaultStationViewModel.setIsFromDefaultStation()
                // navigate the user to the selectStationFragment
                Navigation.findNavController(rootView).navigate(R.id.action_defaultStationFragment_to_selectStationFragment)

            }
        })

        rootView.findViewById<Switch>(R.id.overrideDefaultStationSwitch).setOnCheckedChangeListener(object :
            CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                // store the override flag
                favoritesDB.setOverride(isChecked)
            }
        })
        return rootView
    }

    companion object {

        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            DefaultStationFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}

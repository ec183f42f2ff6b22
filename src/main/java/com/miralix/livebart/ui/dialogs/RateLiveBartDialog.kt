package com.miralix.livebart.ui.dialogs

import android.app.Dialog
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.miralix.livebart.R
import com.miralix.livebart.component.DialogCommunicator

/**
 * Shown when the user enjoys the app: asks for a store rating and hands the answer to the host's
 * momentToRateResult, true to rate, false for no and null for later.
 */
class RateLiveBartDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val communicator = activity as DialogCommunicator
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.rating_rate_message)
            .setPositiveButton(R.string.rating_rate_yes) { _, _ -> communicator.momentToRateResult(true) }
            .setNegativeButton(R.string.rating_no_thanks) { _, _ -> communicator.momentToRateResult(false) }
            .setNeutralButton(R.string.rating_rate_later) { _, _ -> communicator.momentToRateResult(null) }
            .create()
    }
}

package com.miralix.livebart.ui.dialogs

import android.app.Dialog
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.miralix.livebart.R
import com.miralix.livebart.component.DialogCommunicator

/**
 * First step of the rating prompt: asks whether the user enjoys the app and hands the answer to
 * the host's enjoyingLiveBartResult.
 */
class EnjoyingLiveBartDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val communicator = activity as DialogCommunicator
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.rating_enjoying_message)
            .setPositiveButton(R.string.rating_enjoying_yes) { _, _ -> communicator.enjoyingLiveBartResult(true) }
            .setNegativeButton(R.string.rating_enjoying_no) { _, _ -> communicator.enjoyingLiveBartResult(false) }
            .create()
    }
}

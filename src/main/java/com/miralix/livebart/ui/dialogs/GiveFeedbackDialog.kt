package com.miralix.livebart.ui.dialogs

import android.app.Dialog
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.miralix.livebart.R
import com.miralix.livebart.component.DialogCommunicator

/**
 * Shown when the user does not enjoy the app: offers the feedback form and hands the answer to
 * the host's givingFeedbackResult.
 */
class GiveFeedbackDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val communicator = activity as DialogCommunicator
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.rating_feedback_message)
            .setPositiveButton(R.string.rating_feedback_yes) { _, _ -> communicator.givingFeedbackResult(true) }
            .setNegativeButton(R.string.rating_no_thanks) { _, _ -> communicator.givingFeedbackResult(false) }
            .create()
    }
}

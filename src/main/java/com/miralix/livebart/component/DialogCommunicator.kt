/*
 * Three callbacks that each deliver a boolean result; only momentToRateResult also accepts null.
 */
package com.miralix.livebart.component

interface DialogCommunicator {

    fun givingFeedbackResult(result: Boolean)
    fun enjoyingLiveBartResult(result: Boolean)
    fun momentToRateResult(result: Boolean?)
}

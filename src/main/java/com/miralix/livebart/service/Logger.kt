package com.miralix.livebart.service

import android.util.Log
import io.reactivex.functions.Consumer

/**
 * An error consumer that logs the error under the tag with the message.
 */
class Logger(private val tag: String, private val message: String) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        Log.e(tag, message, error)
    }
}

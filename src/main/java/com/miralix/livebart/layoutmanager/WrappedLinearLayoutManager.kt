package com.miralix.livebart.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A vertical LinearLayoutManager for the lists of the app's screens.
 */
class WrappedLinearLayoutManager(context: Context) : LinearLayoutManager(context)

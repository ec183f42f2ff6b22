package com.miralix.livebart.ui

// the fragment initialization parameters
private const val ARG_PARAM1 = "param1"
/**
 * These are file-private, so they don't clash with DefaultStationFragment's same-named constants.
 */
private const val ARG_PARAM2 = "param2"

/*
 * Names the preference entries AppRating uses; each key is the stored name.
 */
package com.miralix.livebart.sharedpreferences

enum class SharedPreferencesKeys(val key: String) {
    DoNotShowAgain("don't show again"),
    LaunchCount("launch count"),
    FirstLaunch("date first launch"),
    DaysUntilPrompt("days until prompt")
}

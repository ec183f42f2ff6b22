/*
 * Keeps the app-rating prompt state in SharedPreferences: start must run first to set the
 * preferences and a shared editor, after which the getters read stored values with defaults and
 * writeToField stores one value per key.
 */
package com.miralix.livebart.sharedpreferences

import android.content.SharedPreferences

object AppRating {
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor
    private val doNotShowAgainKey = SharedPreferencesKeys.DoNotShowAgain
    private val launchCountKey = SharedPreferencesKeys.LaunchCount
    private val firstLaunchKey = SharedPreferencesKeys.FirstLaunch
    private val daysUntilPromptKey = SharedPreferencesKeys.DaysUntilPrompt

    /**
     * Calling any other member before this throws, since both lateinit fields are still unset.
     */
    fun start(sharedPreferences: SharedPreferences) {
        this.sharedPreferences = sharedPreferences
        editor = sharedPreferences.edit()
    }

    fun getDoNotShowAgain(): Boolean {
        return sharedPreferences.getBoolean(doNotShowAgainKey.key, false)
    }

    fun getLaunchCount(): Long {
        return sharedPreferences.getLong(launchCountKey.key, 0)
    }

    fun getFirstLaunchDate(): Long {
        return sharedPreferences.getLong(firstLaunchKey.key, 0)
    }

    fun getDaysUntilPrompt(): Int {
        // Three is returned while no value has been stored.
        return sharedPreferences.getInt(daysUntilPromptKey.key, 3)
    }

    /**
     * The value's type must match the key: LaunchCount and FirstLaunch need a Long, so passing 5
     * instead of 5L throws a ClassCastException. Each write is applied without blocking.
     */
    fun writeToField(value: Any, key: SharedPreferencesKeys) {
        when (key) {
            SharedPreferencesKeys.DoNotShowAgain -> {
                editor.putBoolean(key.key, value as Boolean).apply()
            }
            SharedPreferencesKeys.FirstLaunch -> {
                editor.putLong(key.key, value as Long).apply()
            }
            SharedPreferencesKeys.LaunchCount -> {
                editor.putLong(key.key, value as Long).apply()
            }
            SharedPreferencesKeys.DaysUntilPrompt -> {
                editor.putInt(key.key, value as Int).apply()
            }
        }
    }
}

/*
 * Stand-in for the Crashlytics SDK, which no registry here serves: only the member the app calls.
 * It reports nothing; it writes the exception to the Android log.
 */
package com.crashlytics.android;

import android.util.Log;

public final class Crashlytics {
    private Crashlytics() {
    }

    public static void logException(Throwable throwable) {
        Log.e("Crashlytics", "Logged exception", throwable);
    }
}

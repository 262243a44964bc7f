package com.crashlytics.android;

import android.util.Log;

/**
 * Stand-in for the Crashlytics crash reporting SDK (not served here): a logged exception goes to the
 * device log instead of the crash reporting service.
 */
public class Crashlytics {
    private static final String TAG = "Crashlytics";

    public static void logException(Throwable throwable) {
        Log.e(TAG, "Logged exception", throwable);
    }
}

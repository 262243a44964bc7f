package com.zomato.commons.logging;

import android.util.Log;

/** Logs caught exceptions that the app goes on from. */
public final class CrashLogger {
    private static final String TAG = "CrashLogger";

    private CrashLogger() {
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, "Caught exception", throwable);
    }
}

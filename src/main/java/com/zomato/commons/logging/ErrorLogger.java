package com.zomato.commons.logging;

import android.util.Log;

/** Logs errors that the app handles and goes on from. */
public final class ErrorLogger {
    private static final String TAG = "ErrorLogger";

    private ErrorLogger() {
    }

    public static void log(Throwable throwable) {
        Log.w(TAG, throwable);
    }
}

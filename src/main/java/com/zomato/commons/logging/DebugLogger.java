package com.zomato.commons.logging;

import android.util.Log;

/** Debug messages of the app's flows. */
public final class DebugLogger {
    private DebugLogger() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}

package com.zomato.commons.logging;

import android.util.Log;

/** Debug messages of the app, under a tag. */
public final class Logger {
    private Logger() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}

package com.application.zomato.app;

import android.util.Log;

import com.application.zomato.prefs.AppPreferences;

public class AppLogger {

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    /** The terms line shows as plain text, opening the terms page, when the app is set so. */
    public static boolean usePlainTerms() {
        return AppPreferences.getBoolean("use_plain_terms", false);
    }

    /** True while no user is signed in, so an action that needs one asks to sign in first. */
    public static boolean isLoginRequired() {
        return AppPreferences.getString("access_token", "").isEmpty();
    }
}

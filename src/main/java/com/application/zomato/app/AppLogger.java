package com.application.zomato.app;

import android.graphics.Color;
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

    /** Online ordering is on unless the app is set to turn it off. */
    public static boolean isOnlineOrderingEnabled() {
        return AppPreferences.getBoolean("online_ordering_enabled", true);
    }

    /** A user is signed in once the login saved the user's id. */
    public static boolean isLoggedIn() {
        return AppPreferences.getInt("uid", 0) != 0;
    }

    /** The location search opens in search mode when the app is set so. */
    public static boolean getLocationSearchMode() {
        return AppPreferences.getBoolean("location_search_mode", false);
    }

    /** A colour given as "#RRGGBB", "#AARRGGBB" or a name; 0 when it is none of these. */
    public static int getColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}

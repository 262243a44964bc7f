/*
 * Reads and writes string settings in the app's default SharedPreferences, which are looked up
 * again on each call from ResourceUtils' context. Writes use apply(), so they reach memory at once
 * and disk later, and a read right after a put sees the new value.
 */
package com.zomato.commons.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zomato.commons.helpers.ResourceUtils;

/** The commons' view of the app's settings: the default SharedPreferences, as AppPreferences. */
public final class CommonPreferences {
    private CommonPreferences() {
    }

    private static SharedPreferences store() {
        return PreferenceManager.getDefaultSharedPreferences(ResourceUtils.getContext());
    }

    public static String getString(String key, String defaultValue) {
        return store().getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        store().edit().putString(key, value).apply();
    }

    public static void remove(String key) {
        store().edit().remove(key).apply();
    }
}

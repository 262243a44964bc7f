/*
 * Gives static, typed access to one settings store, so callers need no context of their own: each
 * call looks up the default SharedPreferences afresh through ResourceUtils.
 */
package com.application.zomato.prefs;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zomato.commons.helpers.ResourceUtils;

/**
 * The app's settings: static get, put and remove over the default SharedPreferences, the same store
 * that the commons CommonPreferences and PreferencesManager use.
 */
public final class AppPreferences {
    private AppPreferences() {
    }

    private static SharedPreferences store() {
        // Looked up on every call, so ResourceUtils must already hold a context before any read or
        // write.
        return PreferenceManager.getDefaultSharedPreferences(ResourceUtils.getContext());
    }

    public static int getInt(String key, int defaultValue) {
        // The default comes back when the key is absent, but a key stored under another type makes
        // the store throw ClassCastException.
        return store().getInt(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        return store().getString(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return store().getBoolean(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // get right after this sees the new value.
        store().edit().putInt(key, value).apply();
    }

    public static void putString(String key, String value) {
        store().edit().putString(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        store().edit().putBoolean(key, value).apply();
    }

    public static void remove(String key) {
        store().edit().remove(key).apply();
    }
}

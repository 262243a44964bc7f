package com.zomato.commons.helpers;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashSet;
import java.util.Set;

/** Settings kept by the libraries, in the app's default SharedPreferences (as AppPreferences). */
public final class PreferencesManager {
    private PreferencesManager() {
    }

    private static SharedPreferences store() {
        return PreferenceManager.getDefaultSharedPreferences(ResourceUtils.getContext());
    }

    public static boolean contains(String key) {
        return store().contains(key);
    }

    public static long getLong(String key, long defaultValue) {
        return store().getLong(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        store().edit().putLong(key, value).apply();
    }

    /** A copy of the stored set, so that callers may change it and put it back. */
    public static Set<String> getStringSet(String key, Set<String> defaultValue) {
        Set<String> value = store().getStringSet(key, null);
        return value == null ? defaultValue : new HashSet<>(value);
    }

    public static void putStringSet(String key, Set<String> value) {
        store().edit().putStringSet(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        store().edit().putBoolean(key, value).apply();
    }

    public static void remove(String key) {
        store().edit().remove(key).apply();
    }
}

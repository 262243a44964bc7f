package com.zomato.commons.helpers;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * Static access to the app's resources. The Application calls {@link #init(Context)} first thing in
 * onCreate; the commons helpers (preferences, network, images) take their context from here too.
 */
public final class ResourceUtils {
    private static Context context;

    private ResourceUtils() {
    }

    public static void init(Context context) {
        ResourceUtils.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The application context given to init. */
    public static Context getContext() {
        return context;
    }

    public static Resources getResources() {
        return context.getResources();
    }

    public static String getString(int resId, Object... formatArgs) {
        return formatArgs.length == 0 ? context.getString(resId) : context.getString(resId, formatArgs);
    }

    public static String[] getStringArray(int resId) {
        return getResources().getStringArray(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(context, resId);
    }

    /** A colour by name ("green") or by hex ("#RRGGBB", "#AARRGGBB"). */
    public static int parseColor(String color) {
        return Color.parseColor(color);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static float getDimension(int resId) {
        return getResources().getDimension(resId);
    }

    public static int getDimensionPixelSize(int resId) {
        return getResources().getDimensionPixelSize(resId);
    }

    public static int getDimensionPixelOffset(int resId) {
        return getResources().getDimensionPixelOffset(resId);
    }

    /** A dimension resource in dp (its pixel size over the screen density), rounded. */
    public static int resToDp(int resId) {
        return Math.round(getDimension(resId) / getResources().getDisplayMetrics().density);
    }
}

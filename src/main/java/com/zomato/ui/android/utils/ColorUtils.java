package com.zomato.ui.android.utils;

import android.graphics.Color;
import android.text.TextUtils;

/** Colours that the server sends as strings: "#RRGGBB", "#AARRGGBB", the same without "#", or a name. */
public final class ColorUtils {
    private ColorUtils() {
    }

    /** The colour, or black when the string is empty or no colour. */
    public static int parseColor(String color) {
        return getColorOrDefault(color, Color.BLACK);
    }

    /** The colour, or black when the string is empty or no colour. */
    public static int getColor(String color) {
        return parseColor(color);
    }

    public static int parseColor(String color, int defaultColor) {
        return getColorOrDefault(color, defaultColor);
    }

    public static int getColorOrDefault(String color, int defaultColor) {
        if (TextUtils.isEmpty(color) || TextUtils.isEmpty(color.trim())) {
            return defaultColor;
        }
        String value = color.trim();
        if (value.charAt(0) != '#' && value.matches("[0-9a-fA-F]{6}|[0-9a-fA-F]{8}")) {
            value = "#" + value;
        }
        try {
            return Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }
}

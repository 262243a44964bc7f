package com.zomato.ui.android.utils;

import android.graphics.Color;
import android.text.TextUtils;

/** Colours from the API's hex strings ("#RRGGBB", "#AARRGGBB"). */
public class ColorParser {

    /** The colour, or the default when the string is empty or not a colour. */
    public static int parseColor(String color, int defaultColor) {
        if (TextUtils.isEmpty(color)) {
            return defaultColor;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }

    /** The colour, or black when the string is empty or not a colour. */
    public static int parseColor(String color) {
        return parseColor(color, Color.BLACK);
    }
}

/*
 * getTypeface gives the regular sans-serif face from Typeface.create. Regular is the only
 * FontType, so every request gets that face.
 */
package com.zomato.ui.android.utils.fonts;

import android.content.Context;
import android.graphics.Typeface;

/** The app's typefaces (the system's sans-serif family). */
public final class FontUtils {

    public enum FontType {
        Regular
    }

    private FontUtils() {
    }

    public static Typeface getTypeface(Context context, FontType type) {
        return Typeface.create("sans-serif", Typeface.NORMAL);
    }
}

/*
 * Maps each Fonts value to a platform sans-serif face. Thin uses the family name
 * "sans-serif-thin", Bold uses the bold style of SANS_SERIF, and Regular falls through to the
 * default branch.
 */
package com.zomato.ui.android.utils.fonts;

import android.graphics.Typeface;

/** The app's font weights, as the platform's sans-serif faces. */
public class FontWrapper {
    public enum Fonts {
        Thin, Regular, Bold
    }

    public static Typeface getTypeface(Fonts font) {
        switch (font) {
            case Thin:
                return Typeface.create("sans-serif-thin", Typeface.NORMAL);
            case Bold:
                return Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
            default:
                return Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
        }
    }
}

/*
 * Tracks a colour type and a custom colour; the text colour changes only while the type is CUSTOM,
 * so the two setters can be called in either order.
 */
package com.zomato.ui.android.TextViews;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/** A text view whose colour and weight are set by kind. */
public class ZTextView extends AppCompatTextView {
    public enum ColorType {
        /** The colour given by setCustomColor. */
        CUSTOM
    }

    public enum FontFace {
        REGULAR, BOLD
    }

    private ColorType colorType;
    /**
     * Stored even when the type is not CUSTOM, so a later setColorType(CUSTOM) applies it.
     */
    private int customColor;

    public ZTextView(Context context) {
        super(context);
    }

    public ZTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setColorType(ColorType colorType) {
        this.colorType = colorType;
        if (colorType == ColorType.CUSTOM) {
            setTextColor(customColor);
        }
    }

    public void setCustomColor(int color) {
        customColor = color;
        if (colorType == ColorType.CUSTOM) {
            setTextColor(color);
        }
    }

    public void setFontFace(FontFace fontFace) {
        // Any value other than BOLD, null included, falls back to the default typeface.
        setTypeface(fontFace == FontFace.BOLD ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }
}

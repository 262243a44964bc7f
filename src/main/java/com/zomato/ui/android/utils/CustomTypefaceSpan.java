/*
 * Measuring and drawing both apply the typeface and size, so the text's width and line height
 * match what is drawn. Only drawing sets the colour, because colour does not change layout.
 */
package com.zomato.ui.android.utils;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/** Draws its text in a given typeface, colour and size (in pixels). */
public class CustomTypefaceSpan extends MetricAffectingSpan {
    private final Typeface typeface;
    private final int color;
    private final float textSize;

    public CustomTypefaceSpan(Typeface typeface, int color, float textSize) {
        this.typeface = typeface;
        this.color = color;
        this.textSize = textSize;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        apply(paint);
        paint.setColor(color);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint);
    }

    private void apply(TextPaint paint) {
        paint.setTypeface(typeface);
        paint.setTextSize(textSize);
    }
}

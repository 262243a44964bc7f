package com.zomato.ui.android.mvvm.viewmodel;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.zomato.ui.android.utils.ViewUtils;

/** Binding adapters that give a view a drawn background. */
public final class ViewBackgroundAdapters {
    private ViewBackgroundAdapters() {
    }

    /** A rounded rectangle in the given colour, with a stroke of the given colour and width. */
    public static void setRoundedBackground(View view, float cornerRadius, int color, int strokeColor, float strokeWidth) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(cornerRadius);
        drawable.setColor(color);
        drawable.setStroke(Math.round(strokeWidth), strokeColor);
        ViewUtils.setBackground(view, drawable);
    }
}

package com.zomato.ui.android.mvvm.viewmodel;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/** Binding adapters that view models and view holders use on plain views. */
public class ViewModelBindingAdapter {

    /** Clips the view to a rectangle with rounded corners of the given radius (pixels). */
    public static void setCornerRadius(View view, final float radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }

    /** Sets the view's top padding (pixels), keeping the other sides. */
    public static void setPaddingWrapper(View view, float padding) {
        view.setPadding(view.getPaddingLeft(), (int) padding, view.getPaddingRight(), view.getPaddingBottom());
    }
}

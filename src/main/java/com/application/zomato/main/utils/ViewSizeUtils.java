package com.application.zomato.main.utils;

import android.content.Context;

import com.application.zomato.ordering.R;

/**
 * Sizes of the app's standard views.
 */
public final class ViewSizeUtils {
    private ViewSizeUtils() {
    }

    /** The height of a banner card's image. */
    public static int getBannerHeight(Context context) {
        return context.getResources().getDimensionPixelSize(R.dimen.red_banner_height);
    }
}

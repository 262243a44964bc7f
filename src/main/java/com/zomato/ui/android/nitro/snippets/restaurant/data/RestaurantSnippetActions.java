package com.zomato.ui.android.nitro.snippets.restaurant.data;

import android.databinding.BaseObservable;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;

/**
 * What the restaurant snippet at the top of a restaurant page shows: the name, and a line with
 * cuisines and rating.
 */
public class RestaurantSnippetActions extends BaseObservable {
    private final String name;
    private final String subtitle;

    public RestaurantSnippetActions(String name, String subtitle) {
        this.name = name;
        this.subtitle = subtitle;
    }

    public String getName() {
        return name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /** The toolbar's white background shows with the given alpha, 0 (clear) to 255. */
    public static void setToolbarAlpha(Toolbar toolbar, int alpha) {
        toolbar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
    }
}

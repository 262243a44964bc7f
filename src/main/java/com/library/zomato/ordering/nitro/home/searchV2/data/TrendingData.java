/*
 * An implementer supplies every value the trending tile binds: title, tag, image URL and size,
 * placeholder, text colors and types, separators, and the click listener.
 */
package com.library.zomato.ordering.nitro.home.searchV2.data;

import android.view.View;

/** What a trending search tile shows; bound by item_search_suggestion_trending. */
public interface TrendingData {
    int getImagePlaceHolder();

    int getImageWidth();

    int getImageHeight();

    View.OnClickListener getOnTrendingItemClick();

    int getShowTopSeparator();

    int getTitleTextColor();

    int getDescriptionVisibility();

    String getTitle();

    String getImageUrl();

    int getShowBottomSeparator();

    String getTag();

    int getDescriptionTextType();

    int getTitleTextType();
}

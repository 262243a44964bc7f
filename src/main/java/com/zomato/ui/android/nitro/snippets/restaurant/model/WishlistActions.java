package com.zomato.ui.android.nitro.snippets.restaurant.model;

import com.zomato.ui.android.nitro.snippets.restaurant.data.RestaurantSnippetData;

/** What a restaurant snippet's wishlist button does. */
public final class WishlistActions {
    private WishlistActions() {
    }

    /** Told when the restaurant is added to the wishlist or taken off it. */
    public interface WishlistClickListener {
        void onWishlistClick(RestaurantSnippetData restaurant, boolean wishlisted);
    }
}

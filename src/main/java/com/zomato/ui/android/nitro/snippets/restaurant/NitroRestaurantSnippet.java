/*
 * A vertical stack, built in code, of a name, a subtitle and a wishlist button. setSnippetData
 * fills the name and subtitle. setRestaurantSnippetData sets the name and the restaurant that
 * wishlist taps report. setWishlistClickListener resets the button and shows it only when a
 * listener is given.
 */
package com.zomato.ui.android.nitro.snippets.restaurant;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.application.zomato.ordering.R;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.nitro.TextViewNew.ZBaseTextView;
import com.zomato.ui.android.nitro.snippets.restaurant.data.RestaurantSnippetActions;
import com.zomato.ui.android.nitro.snippets.restaurant.data.RestaurantSnippetData;
import com.zomato.ui.android.nitro.snippets.restaurant.model.WishlistActions;

/**
 * A restaurant's name over its subtitle line; given a wishlist listener, a wishlist button that
 * adds the restaurant to the wishlist or takes it off.
 */
public class NitroRestaurantSnippet extends LinearLayout {
    private final ZBaseTextView nameView;
    private final ZBaseTextView subtitleView;
    private final ZTextButton wishlistButton;
    private RestaurantSnippetData restaurantSnippetData;
    private WishlistActions.WishlistClickListener wishlistClickListener;
    /**
     * Held only in this view: it starts false and is reset by every new listener.
     */
    private boolean wishlisted;

    public NitroRestaurantSnippet(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        nameView = new ZBaseTextView(context);
        // setTextSize(float) takes sp, so the name is 22sp.
        nameView.setTextSize(22);
        addView(nameView);
        subtitleView = new ZBaseTextView(context);
        addView(subtitleView);
        wishlistButton = new ZTextButton(context);
        wishlistButton.setVisibility(GONE);
        // Each tap flips the state, updates the label and reports the new state, so two taps
        // report true, then false. Taps only reach this once a listener has made the button
        // visible.
        wishlistButton.setOnClickListener(v -> {
            wishlisted = !wishlisted;
            wishlistButton.setText(wishlisted ? R.string.wishlisted : R.string.add_to_wishlist);
            wishlistClickListener.onWishlistClick(restaurantSnippetData, wishlisted);
        });
        addView(wishlistButton);
    }

    public void setSnippetData(RestaurantSnippetActions data) {
        // Null data clears both lines.
        nameView.setText(data == null ? null : data.getName());
        subtitleView.setText(data == null ? null : data.getSubtitle());
    }

    public void setRestaurantSnippetData(RestaurantSnippetData data) {
        restaurantSnippetData = data;
        // Only the name changes; the subtitle keeps what setSnippetData put there.
        nameView.setText(data == null ? null : data.getName());
    }

    public void setWishlistClickListener(WishlistActions.WishlistClickListener listener) {
        wishlistClickListener = listener;
        wishlisted = false;
        wishlistButton.setText(R.string.add_to_wishlist);
        wishlistButton.setVisibility(listener == null ? GONE : VISIBLE);
    }
}

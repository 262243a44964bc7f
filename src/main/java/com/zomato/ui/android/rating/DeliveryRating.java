/*
 * Builds a row of five star TextViews and keeps the rating as a count of lit stars, held in
 * currentRating and mirrored in each star's selected flag and colour. Each star's click goes to
 * onStarClicked, which works out the new rating, paints it through setCurrentRating and only then
 * tells the listener.
 */
package com.zomato.ui.android.rating;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Five stars: a tap on star n sets the rating to n and tells the listener. A tap on the current
 * rating resets it to 0 when resetting is allowed, and does nothing otherwise.
 */
public class DeliveryRating extends LinearLayout {
    private static final int STARS = 5;
    private int currentRating;
    private boolean resetAllowed = true;
    private RatingCallback listener;

    public DeliveryRating(Context context) {
        this(context, null);
    }

    public DeliveryRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 1; i <= STARS; i++) {
            // The loop counter is copied into a final local so that each listener captures its own
            // 1-based star number; star n is child n-1.
            final int rating = i;
            TextView star = new TextView(context);
            star.setText("★");
            star.setTextSize(28);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onStarClicked(rating);
                }
            });
            addView(star);
        }
        // Starts with every star grey and currentRating at 0.
        setCurrentRating(0);
    }

    private void onStarClicked(int rating) {
        // With the rating at 3, a tap on star 3 gives 0, and the listener hears 0 when resetting
        // is allowed; a tap on star 2 gives 2.
        if (rating == currentRating) {
            if (!resetAllowed) {
                return;
            }
            rating = 0;
        }
        setCurrentRating(rating);
        if (listener != null) {
            listener.onRatingChanged(rating);
        }
    }

    /**
     * Child i is lit when i < rating, so 3 lights children 0 to 2 in orange and greys 3 and 4. The
     * listener is not called here.
     */
    public void setCurrentRating(int rating) {
        currentRating = rating;
        for (int i = 0; i < STARS; i++) {
            getChildAt(i).setSelected(i < rating);
            ((TextView) getChildAt(i)).setTextColor(i < rating ? Color.rgb(0xF5, 0xA6, 0x23) : Color.LTGRAY);
        }
    }

    public void setDeliveryRatingListener(RatingCallback listener) {
        this.listener = listener;
    }

    public void setResetAllowed(boolean resetAllowed) {
        this.resetAllowed = resetAllowed;
    }

    public interface RatingCallback {
        void onRatingChanged(int rating);
    }
}

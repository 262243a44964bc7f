/*
 * A centred, bold, white text badge whose padding is set in the constructor and whose rounded
 * background colour is chosen each time setRating is called.
 */
package com.zomato.ui.android.CustomViews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

import com.application.zomato.ordering.R;
import com.zomato.ui.android.utils.ColorUtils;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.zdatakit.restaurant.RestaurantRating;

/** A rating badge: the rating in white on a rounded box of the rating's colour. */
public class ZRatingView extends AppCompatTextView {
    public ZRatingView(Context context) {
        this(context, null);
    }

    public ZRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTypeface(Typeface.DEFAULT_BOLD);
        // Converts four density-independent pixels to pixels and rounds them; at density 2 this is
        // 8, giving 16 on the sides and 8 at top and bottom.
        int padding = Math.round(4 * getResources().getDisplayMetrics().density);
        setPadding(2 * padding, padding, 2 * padding, padding);
    }

    /** Null shows an empty badge. */
    public void setRating(RestaurantRating rating) {
        setText(rating == null ? "" : rating.getRating());
        int fallback = ContextCompat.getColor(getContext(), R.color.uikit_rating_default);
        // A null rating takes the default rating colour; otherwise ColorUtils picks between the
        // rating's colour and that default.
        int color = rating == null ? fallback : ColorUtils.getColorOrDefault(rating.getColor(), fallback);
        ViewUtils.setRoundedBackground(this, color, 4 * getResources().getDisplayMetrics().density);
    }
}

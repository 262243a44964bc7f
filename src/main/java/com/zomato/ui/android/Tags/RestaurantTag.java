package com.zomato.ui.android.Tags;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/** A small label on a restaurant's image (a discount, an exclusive). */
public class RestaurantTag extends AppCompatTextView {
    public RestaurantTag(Context context) {
        super(context);
    }

    public RestaurantTag(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

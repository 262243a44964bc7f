package com.application.zomato.restaurant;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The row of call, order, book and daily menu actions under a search result.
 */
public class CallOrderBookDailyMenuButton extends LinearLayout {

    public CallOrderBookDailyMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

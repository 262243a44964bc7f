package com.zomato.ui.android.shimmer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.application.zomato.ordering.R;

/** The placeholder shown where content is still loading: a plain grey block. */
public class ShimmerView extends View {
    public ShimmerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.color.sushi_color_grey);
    }
}

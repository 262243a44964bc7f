/*
 * The constructor keeps any background from the layout and otherwise paints the separator colour,
 * while onMeasure picks the height.
 */
package com.zomato.ui.android.SeparatorNew;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.application.zomato.ordering.R;

/** A thin line between sections: one pixel high unless the layout gives a height. */
public class NitroZSeparator extends View {
    public NitroZSeparator(Context context) {
        this(context, null);
    }

    public NitroZSeparator(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.uikit_separator));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact height spec, such as a fixed dp height or match_parent under an exactly sized
        // parent, is kept; wrap_content or an unbounded spec gives 1 pixel.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : 1;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }
}

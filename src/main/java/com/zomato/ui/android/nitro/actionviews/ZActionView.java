/*
 * A text view set up as a tappable row: vertically centred text in z_text_color, clickable, at
 * least 48dp high.
 */
package com.zomato.ui.android.nitro.actionviews;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

import com.application.zomato.ordering.R;

/** A tappable action row: its title, one line, at full width. */
public class ZActionView extends AppCompatTextView {
    public ZActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // 48dp in pixels at this density: density 2.0 gives 96 px, and 2.625 gives 126.
        setMinHeight(Math.round(48 * getResources().getDisplayMetrics().density));
        setTextColor(ContextCompat.getColor(context, R.color.z_text_color));
        setClickable(true);
    }
}

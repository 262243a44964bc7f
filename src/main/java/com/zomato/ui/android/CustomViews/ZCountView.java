/*
 * A centred text view on an oval filled background, with its fill and text colours fixed in the
 * constructor.
 */
package com.zomato.ui.android.CustomViews;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/** A small round badge with a count in it. */
public class ZCountView extends AppCompatTextView {

    public ZCountView(Context context) {
        // Delegates to the two-argument constructor so that badges created in code get the same
        // shape and colours.
        this(context, null);
    }

    public ZCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        GradientDrawable badge = new GradientDrawable();
        badge.setShape(GradientDrawable.OVAL);
        badge.setColor(0xFFCB202D);
        setBackground(badge);
        setTextColor(0xFFFFFFFF);
    }
}

package com.zomato.ui.android.buttons;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/** A code or short text shown inside a dashed border (its background in the layout). */
public class ZDashedButton extends AppCompatTextView {
    public ZDashedButton(Context context) {
        super(context);
    }

    public ZDashedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

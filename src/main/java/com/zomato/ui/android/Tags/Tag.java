package com.zomato.ui.android.Tags;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A small text label, such as an order's status. */
public class Tag extends TextView {

    public Tag(Context context) {
        super(context);
    }

    public Tag(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setText(Tag tag, String text) {
        tag.setText(text);
    }
}

package com.zomato.ui.android.sticky;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Holds the header that sticks to the top of a list while it scrolls. */
public class StickyHeadContainer extends FrameLayout {

    public StickyHeadContainer(Context context) {
        super(context);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

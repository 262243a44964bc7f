package com.zomato.ui.android.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The floating menu button of the menu page. */
public class MenuFab extends FrameLayout {

    public MenuFab(Context context) {
        super(context);
    }

    public MenuFab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

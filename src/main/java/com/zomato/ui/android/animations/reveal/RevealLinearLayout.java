package com.zomato.ui.android.animations.reveal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A linear layout that the search bar opens into (here it shows and hides without an animation). */
public class RevealLinearLayout extends LinearLayout {

    public RevealLinearLayout(Context context) {
        super(context);
    }

    public RevealLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * A relative layout that adds nothing of its own; both constructors only pass their arguments on,
 * so children and layout rules behave as in RelativeLayout.
 */
package com.zomato.ui.android.CustomViews.RipplePulse;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** The pulse drawn behind a live status dot. */
public class RippleBackground extends RelativeLayout {

    public RippleBackground(Context context) {
        super(context);
    }

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

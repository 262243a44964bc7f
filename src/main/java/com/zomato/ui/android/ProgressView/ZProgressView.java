/*
 * A ProgressBar that adds nothing; its only constructor takes layout attributes and passes them
 * on.
 */
package com.zomato.ui.android.ProgressView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The kit's loading spinner.
 */
public class ZProgressView extends ProgressBar {

    public ZProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

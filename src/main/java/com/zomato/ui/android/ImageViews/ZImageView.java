/*
 * An ImageView with no added behaviour; both constructors pass their arguments straight to
 * ImageView.
 */
package com.zomato.ui.android.ImageViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The UI kit's image view. */
public class ZImageView extends ImageView {

    public ZImageView(Context context) {
        super(context);
    }

    public ZImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Makes the text clickable and gives it the accent colour by default.
 */
package com.zomato.ui.android.buttons;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.application.zomato.ordering.R;

/** A borderless button: tappable text in the accent colour. */
public class ZTextButton extends AppCompatTextView {
    public ZTextButton(Context context) {
        this(context, null);
    }

    public ZTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        // The accent is applied only when the layout sets no android:textColor. The one-argument
        // constructor passes null attrs, so it always gets the accent.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "textColor") == null) {
            setTextColor(ContextCompat.getColor(context, R.color.uikit_text_accent));
        }
    }
}

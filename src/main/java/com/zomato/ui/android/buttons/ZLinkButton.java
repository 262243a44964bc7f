/*
 * Draws its text underlined and makes the view clickable, whichever constructor is used.
 */
package com.zomato.ui.android.buttons;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/** A text button drawn as an underlined link. */
public class ZLinkButton extends AppCompatTextView {
    public ZLinkButton(Context context) {
        this(context, null);
    }

    public ZLinkButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ORs in the underline flag so that flags already on the paint are kept.
        setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        setClickable(true);
    }

    public void setLinkText(String text) {
        setText(text);
    }
}

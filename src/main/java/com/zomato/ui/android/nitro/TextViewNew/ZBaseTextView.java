/*
 * An AppCompatTextView subclass with constructors for code and for XML inflation; it adds nothing
 * to the base view.
 */
package com.zomato.ui.android.nitro.TextViewNew;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/** The UI kit's plain text view. */
public class ZBaseTextView extends AppCompatTextView {
    public ZBaseTextView(Context context) {
        super(context);
    }

    public ZBaseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

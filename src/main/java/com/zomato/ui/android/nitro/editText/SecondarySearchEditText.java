package com.zomato.ui.android.nitro.editText;

import android.content.Context;
import android.util.AttributeSet;
import android.support.v7.widget.AppCompatEditText;

/** The search field of a page's secondary search bar. */
public class SecondarySearchEditText extends AppCompatEditText {

    public SecondarySearchEditText(Context context) {
        super(context);
    }

    public SecondarySearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

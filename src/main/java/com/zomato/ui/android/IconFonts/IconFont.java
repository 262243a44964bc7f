package com.zomato.ui.android.IconFonts;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/** A view that shows one icon font glyph as its text. */
public class IconFont extends AppCompatTextView {
    public IconFont(Context context) {
        super(context);
    }

    public IconFont(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconFont(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

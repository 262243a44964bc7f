package com.library.zomato.ordering.nitro.menu;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/** The "menu" button of the menu page, that lists the categories to jump to. */
public class MenuButton extends AppCompatTextView {

    public MenuButton(Context context) {
        super(context);
    }

    public MenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

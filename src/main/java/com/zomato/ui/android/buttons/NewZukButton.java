package com.zomato.ui.android.buttons;

import android.content.Context;
import android.util.AttributeSet;

/** A ZUKButton that can wait on a request: disabled (grey) while its loader shows. */
public class NewZukButton extends ZUKButton {
    public NewZukButton(Context context) {
        super(context);
    }

    public NewZukButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows or hides the loader. */
    public void setShowLoader(boolean showLoader) {
        setEnabled(!showLoader);
    }
}

/*
 * Shows white text on a background tinted by enabled state, and adds setters and a query that
 * forward to the plain button methods.
 */
package com.zomato.ui.android.buttons;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.application.zomato.ordering.R;

/** The app's main button: its title on the accent colour, grey while disabled. */
public class ZUKButton extends AppCompatButton {
    public ZUKButton(Context context) {
        this(context, null);
    }

    public ZUKButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.WHITE);
        // A colour state list uses the first entry that matches. A disabled button matches the
        // negated enabled state and gets the disabled colour; any other state falls through to the
        // empty set and gets the accent. The order of these entries must therefore stay as it is.
        int[][] states = {{-android.R.attr.state_enabled}, {}};
        int[] colors = {ContextCompat.getColor(context, R.color.uikit_button_disabled),
                ContextCompat.getColor(context, R.color.uikit_text_accent)};
        ViewCompat.setBackgroundTintList(this, new ColorStateList(states, colors));
    }

    public void setTitle(String title) {
        setText(title);
    }

    public void setButtonPrimaryText(String text) {
        setText(text);
    }

    public boolean isButtonEnabled() {
        return isEnabled();
    }
}

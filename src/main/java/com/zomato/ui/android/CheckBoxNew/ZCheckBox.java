package com.zomato.ui.android.CheckBoxNew;

import android.content.Context;
import android.util.AttributeSet;

import com.zomato.ui.android.buttons.ZStateButton;

/** A check box: a state button that a tap toggles (unless made unclickable). */
public class ZCheckBox extends ZStateButton {

    public ZCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                setChecked(!getCheckedState());
            }
        });
    }
}

package com.zomato.restaurantkit.newRestaurant.h;

import com.zomato.ui.android.buttons.ZTextButton;

/** Binding adapter that puts a text on a ZTextButton. */
public class ZTextButtonBindingAdapter {

    public static void setText(ZTextButton button, String text) {
        button.setText(text);
    }
}

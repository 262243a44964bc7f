package com.library.zomato.ordering.nitro.menu.orderingmenu;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;
import android.view.View;

/**
 * The media at the top of the menu page: the restaurant's picture (the still of its video), shown
 * only when there is one.
 */
public class OrderMenuVideo extends BaseObservable {
    private final String thumbImage;

    public OrderMenuVideo(String thumbImage) {
        this.thumbImage = thumbImage;
    }

    @Bindable
    public String getThumbImage() {
        return thumbImage;
    }

    @Bindable
    public int getThumbImageVisibility() {
        return TextUtils.isEmpty(thumbImage) ? View.GONE : View.VISIBLE;
    }
}

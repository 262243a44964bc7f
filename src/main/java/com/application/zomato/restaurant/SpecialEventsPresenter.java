/*
 * Fills the special events layout as soon as it is constructed. The title and subtitle are always
 * set, and the picture only when a URL is given. It keeps the activity and the view until
 * release() is called.
 */
package com.application.zomato.restaurant;

import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.application.zomato.ordering.R;
import com.zomato.commons.images.ImageLoader;
import com.zomato.restaurantkit.newRestaurant.data.SpecialEventsData;

/**
 * Shows a special event in the special events layout: title, subtitle and picture.
 */
public class SpecialEventsPresenter {
    private AppCompatActivity activity;
    private View view;

    public SpecialEventsPresenter(AppCompatActivity activity, View view, SpecialEventsData data) {
        this.activity = activity;
        this.view = view;
        ((TextView) view.findViewById(R.id.special_events_title)).setText(data.getTitle());
        ((TextView) view.findViewById(R.id.special_events_subtitle)).setText(data.getSubtitle());
        ImageView image = view.findViewById(R.id.special_events_image);
        // With no URL the image view is left as the layout or an earlier bind set it.
        if (!TextUtils.isEmpty(data.getImageUrl())) {
            ImageLoader.loadImage(image, data.getImageUrl());
        }
    }

    /**
     * Lets go of the screen and the views.
     */
    public void release() {
        // After release the presenter holds no reference to the screen or its views, so it must
        // not be used to touch them again.
        activity = null;
        view = null;
    }
}

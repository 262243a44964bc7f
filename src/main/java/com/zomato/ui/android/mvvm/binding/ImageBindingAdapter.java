package com.zomato.ui.android.mvvm.binding;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.zomato.commons.images.ImageLoader;
import com.zomato.ui.android.utils.ColorUtils;

/** Binding adapters for images and colours that come as strings. */
public final class ImageBindingAdapter {
    private ImageBindingAdapter() {
    }

    /** Loads the URL into the view; no URL clears it. */
    public static void loadImage(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageDrawable(null);
        } else {
            ImageLoader.loadImage(imageView, url);
        }
    }

    /** A colour string such as "#FF0000"; no colour leaves the text colour as it is. */
    public static void setTextColor(TextView textView, String color) {
        if (!TextUtils.isEmpty(color)) {
            textView.setTextColor(ColorUtils.parseColor(color));
        }
    }
}

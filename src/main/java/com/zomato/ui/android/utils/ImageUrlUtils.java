package com.zomato.ui.android.utils;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Image URLs asked for at the size they are shown.
 */
public class ImageUrlUtils {

    /**
     * The URL with the wanted width and height in pixels as its w and h query parameters.
     */
    public static String getResizedImageUrl(String url, int width, int height) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        return Uri.parse(url).buildUpon()
                .appendQueryParameter("w", String.valueOf(width))
                .appendQueryParameter("h", String.valueOf(height))
                .build().toString();
    }
}

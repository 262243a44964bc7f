package com.zomato.commons.resources;

import android.content.Context;
import android.support.v4.content.ContextCompat;

/** Resources of one context, handed to the views that read colours and sizes. */
public class ResourceManager {
    private final Context context;

    public ResourceManager(Context context) {
        this.context = context;
    }

    public int getColor(int resId) {
        return ContextCompat.getColor(context, resId);
    }

    public int getDimensionPixelSize(int resId) {
        return context.getResources().getDimensionPixelSize(resId);
    }
}

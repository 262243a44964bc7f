package com.zomato.zdatakit.interfaces;

import android.view.View;

/**
 * Hears the retry tap on an empty-state view.
 */
public interface OnRefreshClickListener {
    void onRefreshClick(View view);
}

package com.library.zomato.ordering.crystal.v4.view;

import android.view.View;

/** Told when the order page's map view changes its size. */
public interface OnShrinkListener {
    void onStatusChanged(View mapView);
}

package com.library.zomato.ordering.crystal.v4.view;

import android.view.View;

/** Told when the directions button on the order page's map is tapped. */
public interface OnDirectionsButtonClickListener {
    void onButtonTapped(View view);
}

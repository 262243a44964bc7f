package com.zomato.ui.android.Helpers;

import android.os.SystemClock;
import android.view.View;

/** A click listener that lets through one click per second; repeated taps within it are dropped. */
public abstract class DebouncedOnClickListener implements View.OnClickListener {
    private static final long MINIMUM_INTERVAL = 1000L;
    private long lastClickTime = -MINIMUM_INTERVAL;

    public abstract void onDebouncedClick(View view);

    @Override
    public final void onClick(View view) {
        long now = SystemClock.uptimeMillis();
        if (now - lastClickTime < MINIMUM_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onDebouncedClick(view);
    }
}

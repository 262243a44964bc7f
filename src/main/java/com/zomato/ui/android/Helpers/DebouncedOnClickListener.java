package com.zomato.ui.android.Helpers;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that lets through one click a second; taps that come sooner are dropped.
 */
public abstract class DebouncedOnClickListener implements View.OnClickListener {
    private static final long INTERVAL_MS = 1000;
    private long lastClickTime = -INTERVAL_MS;

    public abstract void onDebouncedClick(View v);

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < INTERVAL_MS) {
            return;
        }
        lastClickTime = now;
        onDebouncedClick(v);
    }
}

package com.zomato.ui.android.internal.listeners;

import android.os.SystemClock;
import android.view.View;

/**
 * Hands one click a second to its callback; taps that come sooner are dropped.
 */
public class DebouncedClickListener implements View.OnClickListener {
    private static final long INTERVAL_MS = 1000;
    private final ClickCallback callback;
    private long lastClickTime = -INTERVAL_MS;

    public interface ClickCallback {
        void onClick(View v);
    }

    public DebouncedClickListener(ClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < INTERVAL_MS) {
            return;
        }
        lastClickTime = now;
        callback.onClick(v);
    }
}

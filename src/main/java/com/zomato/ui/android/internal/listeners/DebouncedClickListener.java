package com.zomato.ui.android.internal.listeners;

import android.view.View;

import com.zomato.ui.android.Helpers.DebouncedOnClickListener;

/**
 * Hands one click a second to its callback; taps that come sooner are dropped.
 */
public class DebouncedClickListener extends DebouncedOnClickListener {
    private final ClickCallback callback;

    public interface ClickCallback {
        void onClick(View v);
    }

    public DebouncedClickListener(ClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDebouncedClick(View v) {
        callback.onClick(v);
    }
}

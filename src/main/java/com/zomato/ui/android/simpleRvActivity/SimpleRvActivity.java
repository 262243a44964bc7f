package com.zomato.ui.android.simpleRvActivity;

import android.graphics.Color;

import com.library.zomato.ordering.BR;
import com.zomato.ui.android.overlay.OverlayData;

/**
 * The view model of a list screen: its adapter, made once by the subclass, and the full-screen
 * overlay (loader or no-content view) that may cover the list.
 */
public abstract class SimpleRvActivity<A> extends SimpleRvActivityViewModel implements OverlayData.RetryListener {
    private A adapter;
    private OverlayData overlayData = OverlayData.hidden();

    protected abstract A createAdapter();

    public A getAdapter() {
        if (adapter == null) {
            adapter = createAdapter();
        }
        return adapter;
    }

    public OverlayData getOverlayData() {
        return overlayData;
    }

    public int getOverlayBackgroundColor() {
        return Color.WHITE;
    }

    public void showFullScreenLoader() {
        setOverlayData(OverlayData.loader(getOverlayBackgroundColor()));
    }

    public void showFullScreenNcv(int type) {
        setOverlayData(OverlayData.noContent(type, getOverlayBackgroundColor(), this));
    }

    public void hideFullScreenOverlay() {
        setOverlayData(OverlayData.hidden());
    }

    /** The retry of the overlay's no-content view: the overlay goes; subclasses load again. */
    @Override
    public void onRetryClicked(OverlayData overlayData) {
        hideFullScreenOverlay();
    }

    private void setOverlayData(OverlayData overlayData) {
        this.overlayData = overlayData;
        notifyPropertyChanged(BR.overlayData);
    }
}

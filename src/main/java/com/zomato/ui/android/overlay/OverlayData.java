package com.zomato.ui.android.overlay;

/**
 * What covers a whole screen, if anything: a loader, or a no-content view of a type (its message
 * and retry, which goes to the retry listener), over a background colour.
 */
public class OverlayData {
    private final boolean visible;
    private final boolean loader;
    private final int type;
    private final int backgroundColor;
    private final RetryListener retryListener;

    private OverlayData(boolean visible, boolean loader, int type, int backgroundColor, RetryListener retryListener) {
        this.visible = visible;
        this.loader = loader;
        this.type = type;
        this.backgroundColor = backgroundColor;
        this.retryListener = retryListener;
    }

    public static OverlayData hidden() {
        return new OverlayData(false, false, 0, 0, null);
    }

    public static OverlayData loader(int backgroundColor) {
        return new OverlayData(true, true, 0, backgroundColor, null);
    }

    public static OverlayData noContent(int type, int backgroundColor, RetryListener retryListener) {
        return new OverlayData(true, false, type, backgroundColor, retryListener);
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isLoader() {
        return loader;
    }

    /** The no-content view's type. */
    public int getType() {
        return type;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public RetryListener getRetryListener() {
        return retryListener;
    }

    /** Takes the retry of the no-content view, with the overlay it was shown on. */
    public interface RetryListener {
        void onRetryClicked(OverlayData overlayData);
    }
}

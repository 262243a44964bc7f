package com.zomato.ui.android.overlay;

/**
 * What covers a whole screen, if anything: a loader, or a no-content view of a type (its message
 * and retry), over a background colour.
 */
public class OverlayData {
    private final boolean visible;
    private final boolean loader;
    private final int type;
    private final int backgroundColor;

    private OverlayData(boolean visible, boolean loader, int type, int backgroundColor) {
        this.visible = visible;
        this.loader = loader;
        this.type = type;
        this.backgroundColor = backgroundColor;
    }

    public static OverlayData hidden() {
        return new OverlayData(false, false, 0, 0);
    }

    public static OverlayData loader(int backgroundColor) {
        return new OverlayData(true, true, 0, backgroundColor);
    }

    public static OverlayData noContent(int type, int backgroundColor) {
        return new OverlayData(true, false, type, backgroundColor);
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
}

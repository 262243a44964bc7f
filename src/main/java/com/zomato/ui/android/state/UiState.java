package com.zomato.ui.android.state;

/** UI state kept across screens that must be dropped when the user changes. */
public final class UiState {

    private static boolean stale;

    private UiState() {
    }

    public static boolean shouldReset() {
        return stale;
    }

    public static void reset() {
        stale = false;
    }
}

package com.zomato.ui.android.overlay;

/** What a NitroOverlay shows: a no-content view of a type (0 no network, other a failure). */
public class NitroOverlayData {
    private int noContentViewType;

    public int getNoContentViewType() {
        return noContentViewType;
    }

    public void setNoContentViewType(int noContentViewType) {
        this.noContentViewType = noContentViewType;
    }
}

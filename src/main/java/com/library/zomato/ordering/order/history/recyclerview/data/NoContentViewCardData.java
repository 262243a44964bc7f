package com.library.zomato.ordering.order.history.recyclerview.data;

import com.zomato.ui.android.overlay.NitroOverlayData;
import com.zomato.ui.android.recyclerview.BaseRecyclerViewData;

/** A list row that says there is nothing to show, and why (its overlay's no-content type). */
public class NoContentViewCardData extends BaseRecyclerViewData {
    private final NitroOverlayData nitroOverlayData;

    public NoContentViewCardData(NitroOverlayData nitroOverlayData) {
        this.nitroOverlayData = nitroOverlayData;
    }

    public NitroOverlayData getNitroOverlayData() {
        return nitroOverlayData;
    }
}

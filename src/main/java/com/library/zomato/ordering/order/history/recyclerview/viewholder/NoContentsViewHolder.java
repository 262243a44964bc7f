/*
 * A no-content row whose item view is the overlay itself. Binding gives the overlay its data and
 * routes its refresh tap to the caller's listener.
 */
package com.library.zomato.ordering.order.history.recyclerview.viewholder;

import android.support.v7.widget.RecyclerView;

import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.overlay.NitroOverlayData;
import com.zomato.zdatakit.interfaces.ViewClickListener;

/** A list row showing a no-content overlay; its retry goes to the given listener. */
public class NoContentsViewHolder extends RecyclerView.ViewHolder {
    private final NitroOverlay<NitroOverlayData> overlay;

    public NoContentsViewHolder(NitroOverlay<NitroOverlayData> overlay) {
        super(overlay);
        this.overlay = overlay;
    }

    public void bindViewToData(NitroOverlayData data, ViewClickListener listener) {
        // The data is set before the listener, and both are set on every bind, so a reused row
        // shows the current item's state.
        overlay.setItem(data);
        overlay.setOnRefreshClickListener(listener);
    }
}

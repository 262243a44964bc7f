/*
 * List item whose fixed type 8 makes the adapter render it as a spacer row.
 */
package com.application.zomato.activities.brandpage.item;

import com.zomato.ui.android.recyclerview.RecyclerViewItem;

public class BrandPageDummyItem extends RecyclerViewItem {
    public BrandPageDummyItem() {
        type = 8;
    }
}

/*
 * List item holding one string, which the adapter passes to CcpViewHolder as an image URL when the
 * item sits at a type-9 position.
 */
package com.application.zomato.activities.brandpage.item;

import com.zomato.ui.android.recyclerview.RecyclerViewItem;

public class BrandPageTextItem extends RecyclerViewItem {
    private String text;

    public String getText() {
        return text;
    }
}

package com.zomato.ui.android.recyclerview;

/** A row of a BaseRecyclerViewAdapter: its type picks the view holder. */
public class RecyclerViewItem {
    protected int type;

    public RecyclerViewItem() {
    }

    public RecyclerViewItem(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}

package com.zomato.ui.android.recyclerview;

/** One row of a BaseRecyclerAdapter: its view type. */
public class BaseRecyclerViewData {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

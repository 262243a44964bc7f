package com.zomato.ui.android.mvvm.recyclerview;

/** The data of one row of a {@link RecyclerViewAdapter}; its type picks the row's view holder. */
public interface RecyclerViewData {
    int getType();
}

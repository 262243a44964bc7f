package com.zomato.ui.android.mvvm.recyclerview;

/** A list item; its type picks the view holder that shows it. */
public interface RecyclerViewItem {
    int getType();
}

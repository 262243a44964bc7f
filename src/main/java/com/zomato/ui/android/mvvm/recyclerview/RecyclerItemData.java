package com.zomato.ui.android.mvvm.recyclerview;

/** The data of a list row handed to its adapter delegate; its type picks the delegate. */
public interface RecyclerItemData {
    int getType();
}

package com.zomato.ui.android.mvvm.recyclerview

/**
 * A row of a BindingRecyclerAdapter: its type picks the view holder.
 */
interface RecyclerItem {
    fun getType(): Int
}

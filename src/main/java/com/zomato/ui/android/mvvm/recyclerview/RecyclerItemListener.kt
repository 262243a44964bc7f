/*
 * Called when a row at a position is clicked or toggled.
 */
package com.zomato.ui.android.mvvm.recyclerview

interface RecyclerItemListener {
    fun onItemClicked(position: Int, item: RecyclerItem)

    fun onItemToggled(position: Int, item: RecyclerItem, forward: Boolean)
}

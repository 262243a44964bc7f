package com.application.zomato.newRestaurant.viewmodel

import com.application.zomato.red.screens.search.recyclerview.ItemsAdapter
import com.zomato.ui.android.mvvm.recyclerview.ItemInteraction
import com.zomato.ui.android.mvvm.recyclerview.RecyclerViewItem
import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel

/**
 * A horizontal list inside a list: its rows go to an adapter of their own, which hands taps to
 * the outer list's listener.
 */
class HorizontalRvViewModel(listener: ItemInteraction?) : ItemViewModel() {

    class Data(val items: List<RecyclerViewItem>) : RecyclerViewItem {
        override fun getType() = 116
    }

    val adapter = ItemsAdapter(listener, null)

    override fun setItem(item: Any?) {
        adapter.setItems((item as? Data)?.items ?: emptyList())
        notifyChange()
    }
}

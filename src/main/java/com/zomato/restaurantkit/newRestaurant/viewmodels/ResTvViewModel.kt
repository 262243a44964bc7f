/*
 * Exposes a spaced text item's text to its layout, refreshed by notifyChange whenever setItem
 * stores a new item.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodels

import com.zomato.restaurantkit.newRestaurant.items.common.SpacedTextItem
import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel

class ResTvViewModel() : ItemViewModel() {
    private var item: SpacedTextItem? = null

    override fun setItem(item: Any?) {
        this.item = item as SpacedTextItem?
        notifyChange()
    }

    fun getText() = item?.text
}

/*
 * Exposes one daily menu entry's name, price and description to its layout; setItem stores the
 * entry and calls notifyChange so the bindings read them again.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodels

import com.zomato.restaurantkit.newRestaurant.items.common.MenuEntryItem
import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel

class DailyMenuSectionViewModel() : ItemViewModel() {
    private var item: MenuEntryItem? = null

    override fun setItem(item: Any?) {
        this.item = item as MenuEntryItem?
        notifyChange()
    }

    fun getName() = item?.name

    fun getPrice() = item?.price

    fun getDescription() = item?.description
}

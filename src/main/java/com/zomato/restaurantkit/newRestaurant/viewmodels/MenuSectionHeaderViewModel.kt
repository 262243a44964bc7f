/*
 * Exposes a menu category's name to its header layout; setItem stores the category and calls
 * notifyChange so the binding reads the name again.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodels

import com.zomato.restaurantkit.newRestaurant.items.common.MenuCategoryItem
import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel

class MenuSectionHeaderViewModel() : ItemViewModel() {
    private var item: MenuCategoryItem? = null

    override fun setItem(item: Any?) {
        this.item = item as MenuCategoryItem?
        notifyChange()
    }

    fun getName() = item?.name
}

/*
 * Exposes a section header's title and, as its subtitle, the header's info text; setItem stores
 * the header and calls notifyChange so both bindings refresh.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodels

import com.zomato.restaurantkit.newRestaurant.interfaces.RestaurantActionListener
import com.zomato.restaurantkit.newRestaurant.items.common.SectionHeaderItem
import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel

class ItemHeaderViewModel(listener: RestaurantActionListener?) : ItemViewModel() {
    private var item: SectionHeaderItem? = null

    override fun setItem(item: Any?) {
        this.item = item as SectionHeaderItem?
        notifyChange()
    }

    fun getTitle() = item?.title

    fun getSubtitle() = item?.info
}

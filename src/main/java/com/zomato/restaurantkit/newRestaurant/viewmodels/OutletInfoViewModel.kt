/*
 * Exposes an outlet item's title to its layout; setItem casts and stores the outlet, then
 * notifyChange refreshes the binding, and the title is null until an outlet is set.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodels

import com.zomato.restaurantkit.newRestaurant.data.OutletItem
import com.zomato.restaurantkit.newRestaurant.interfaces.RestaurantActionListener
import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel

class OutletInfoViewModel(listener: RestaurantActionListener?) : ItemViewModel() {
    private var item: OutletItem? = null

    override fun setItem(item: Any?) {
        this.item = item as OutletItem?
        notifyChange()
    }

    fun getTitle() = item?.title
}

package com.zomato.restaurantkit.newRestaurant.viewmodels

import com.zomato.restaurantkit.newRestaurant.interfaces.RestaurantActionListener
import com.zomato.restaurantkit.newRestaurant.rows.OutletLinkItem
import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel

class CollectionViewModel(listener: RestaurantActionListener?) : ItemViewModel() {
    private var item: OutletLinkItem? = null

    override fun setItem(item: Any?) {
        this.item = item as OutletLinkItem?
        notifyChange()
    }

    fun getTitle() = item?.outlet?.title
}

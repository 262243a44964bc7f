package com.zomato.restaurantkit.newRestaurant.viewmodels

import com.zomato.restaurantkit.newRestaurant.interfaces.RestaurantActionListener
import com.zomato.restaurantkit.newRestaurant.rows.OutletLinkItem
import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel

/**
 * A link to another outlet of the restaurant; a tap opens the outlet's link.
 */
class CollectionViewModel(private val listener: RestaurantActionListener?) : ItemViewModel() {
    private var item: OutletLinkItem? = null

    override fun setItem(item: Any?) {
        this.item = item as OutletLinkItem?
        notifyChange()
    }

    fun getTitle() = item?.outlet?.title

    fun onClick() {
        item?.outlet?.deeplink?.let { listener?.openDeeplink(it) }
    }
}

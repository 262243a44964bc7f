/*
 * Exposes the restaurant header's name, cuisines, status and address to its layout; setItem stores
 * the header and calls notifyChange, and each getter gives null until a header is set.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodels

import com.zomato.restaurantkit.newRestaurant.data.RestaurantHeaderItem
import com.zomato.restaurantkit.newRestaurant.interfaces.RestaurantActionListener
import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel

class RestaurantHeaderViewModel(listener: RestaurantActionListener?) : ItemViewModel() {
    private var item: RestaurantHeaderItem? = null

    override fun setItem(item: Any?) {
        this.item = item as RestaurantHeaderItem?
        notifyChange()
    }

    fun getName() = item?.name

    fun getCuisines() = item?.cuisines

    fun getStatus() = item?.status

    fun getAddress() = item?.address
}

package com.zomato.restaurantkit.newRestaurant.viewmodels

import com.zomato.restaurantkit.newRestaurant.interfaces.RestaurantActionListener
import com.zomato.restaurantkit.newRestaurant.rows.FunctionBookingItem
import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel

class FunctionBookingViewModel(listener: RestaurantActionListener?) : ItemViewModel() {
    private var item: FunctionBookingItem? = null

    override fun setItem(item: Any?) {
        this.item = item as FunctionBookingItem?
        notifyChange()
    }

    fun getTitle() = item?.title

    fun getDescription() = item?.description

    fun getButtonText() = item?.buttonText
}

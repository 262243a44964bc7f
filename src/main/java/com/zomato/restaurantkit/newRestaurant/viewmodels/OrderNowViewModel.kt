package com.zomato.restaurantkit.newRestaurant.viewmodels

import com.zomato.restaurantkit.newRestaurant.interfaces.RestaurantActionListener
import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel

/**
 * The order-now row; its layout shows as it is.
 */
class OrderNowViewModel(listener: RestaurantActionListener?) : ItemViewModel() {
    override fun setItem(item: Any?) {
    }
}

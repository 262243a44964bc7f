package com.zomato.restaurantkit.newRestaurant.viewmodels

import com.zomato.restaurantkit.newRestaurant.interfaces.RestaurantActionListener
import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel

/**
 * The empty-section row; its layout shows as it is.
 */
class EmptySectionViewModel(listener: RestaurantActionListener?) : ItemViewModel() {
    override fun setItem(item: Any?) {
    }
}

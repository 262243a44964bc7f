package com.zomato.restaurantkit.newRestaurant.viewmodels

import com.zomato.restaurantkit.newRestaurant.interfaces.RestaurantActionListener
import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel

/**
 * The address row; its layout shows the address block as it is.
 */
class AddressViewModel(listener: RestaurantActionListener?) : ItemViewModel() {
    override fun setItem(item: Any?) {
    }
}

package com.zomato.restaurantkit.newRestaurant.viewmodels

import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel

/**
 * The cost-for-two row; its layout shows as it is.
 */
class CftViewModel() : ItemViewModel() {
    override fun setItem(item: Any?) {
    }
}

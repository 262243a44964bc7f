package com.zomato.restaurantkit.newRestaurant.viewmodels

import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel

/**
 * A divider row; its layout shows as it is.
 */
class SeparatorViewModel() : ItemViewModel() {
    override fun setItem(item: Any?) {
    }
}

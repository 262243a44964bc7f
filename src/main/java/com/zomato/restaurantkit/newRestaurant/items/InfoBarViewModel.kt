package com.zomato.restaurantkit.newRestaurant.items

import com.zomato.restaurantkit.newRestaurant.data.RestaurantSectionViewModel
import com.zomato.restaurantkit.newRestaurant.interfaces.RestaurantActionListener
import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel

/**
 * The info bar under the header (reviews, menu, map, more info): a row for the section view
 * model, which holds its texts and taps.
 */
class InfoBarViewModel(listener: RestaurantActionListener?) : ItemViewModel() {
    val section = RestaurantSectionViewModel(listener)

    override fun setItem(item: Any?) {
        section.setItem(item)
        notifyChange()
    }
}

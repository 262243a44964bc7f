/*
 * Exposes a special's title and subtitle to its layout; setItem stores the item and calls
 * notifyChange so both bindings read them again.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodels

import com.zomato.restaurantkit.newRestaurant.data.SpecialListItem
import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel

/**
 * A special of the restaurant.
 */
class RecommendedDishesViewModel() : ItemViewModel() {
    private var item: SpecialListItem? = null

    override fun setItem(item: Any?) {
        this.item = item as SpecialListItem?
        notifyChange()
    }

    fun getTitle() = item?.title

    fun getSubtitle() = item?.subtitle
}

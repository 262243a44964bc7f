/*
 * Exposes the title and description of the promo wrapped in a promo item; setItem stores the item
 * and calls notifyChange, and either getter yields null while no item or promo is set.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodels

import com.zomato.restaurantkit.newRestaurant.data.PromoItem
import com.zomato.restaurantkit.newRestaurant.interfaces.RestaurantActionListener
import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel

/**
 * The promo under the menu.
 */
class FeaturedMenuLogoViewModel(listener: RestaurantActionListener?) : ItemViewModel() {
    private var item: PromoItem? = null

    override fun setItem(item: Any?) {
        this.item = item as PromoItem?
        notifyChange()
    }

    fun getTitle() = item?.promo?.title

    fun getDescription() = item?.promo?.description
}

package com.zomato.restaurantkit.newRestaurant.viewmodels

import com.zomato.restaurantkit.newRestaurant.data.RestaurantItem
import com.zomato.restaurantkit.newRestaurant.interfaces.RestaurantActionListener
import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel

class BankOfferViewModel(listener: RestaurantActionListener?) : ItemViewModel() {
    private var item: RestaurantItem? = null

    override fun setItem(item: Any?) {
        this.item = item as RestaurantItem?
        notifyChange()
    }

    fun getSectionTitle() = item?.sectionTitle

    fun getTitle() = item?.info?.title
}

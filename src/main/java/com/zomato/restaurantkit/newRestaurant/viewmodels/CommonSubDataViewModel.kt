package com.zomato.restaurantkit.newRestaurant.viewmodels

import com.zomato.restaurantkit.newRestaurant.interfaces.RestaurantActionListener
import com.zomato.restaurantkit.newRestaurant.rows.InfoRowItem
import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel

class CommonSubDataViewModel(listener: RestaurantActionListener?) : ItemViewModel() {
    private var item: InfoRowItem? = null

    override fun setItem(item: Any?) {
        this.item = item as InfoRowItem?
        notifyChange()
    }

    fun getTitle() = item?.title

    fun getValue() = item?.value

    fun getSubtitle() = item?.subtitle
}

/*
 * Shows an about row whose title comes from the row's subtitle; the cuisines are joined with a
 * comma and a space, so [A, B] reads "A, B", and a null list gives null.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodels

import com.zomato.restaurantkit.newRestaurant.interfaces.RestaurantActionListener
import com.zomato.restaurantkit.newRestaurant.rows.AboutMetaItem
import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel

class CuisineViewModel(listener: RestaurantActionListener?) : ItemViewModel() {
    private var item: AboutMetaItem? = null

    override fun setItem(item: Any?) {
        this.item = item as AboutMetaItem?
        notifyChange()
    }

    fun getTitle() = item?.subtitle

    fun getCuisines() = item?.cuisines?.joinToString(", ")
}

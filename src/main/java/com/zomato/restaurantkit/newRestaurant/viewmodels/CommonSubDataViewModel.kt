/*
 * Holds one info row for its layout; setItem casts and stores the row, then notifyChange makes the
 * bound getters read its title, value and subtitle again.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodels

import com.zomato.restaurantkit.newRestaurant.interfaces.RestaurantActionListener
import com.zomato.restaurantkit.newRestaurant.rows.InfoRowItem
import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel

/**
 * An info row of the details section; a tap on the website row opens the website.
 */
class CommonSubDataViewModel(private val listener: RestaurantActionListener?) : ItemViewModel() {
    private var item: InfoRowItem? = null

    override fun setItem(item: Any?) {
        this.item = item as InfoRowItem?
        notifyChange()
    }

    fun getTitle() = item?.title

    fun getValue() = item?.value

    fun getSubtitle() = item?.subtitle

    fun onClick() {
        val row = item ?: return
        // Only a website row reacts to a tap, and its value is passed as the link, so a null value
        // does nothing.
        if (row.type == InfoRowItem.InfoRowType.WEBSITE) {
            row.value?.let { listener?.openDeeplink(it) }
        }
    }
}

package com.zomato.restaurantkit.newRestaurant.data.items

import com.zomato.ui.android.mvvm.recyclerview.RecyclerViewItem

/**
 * A separator line between rows, across the full width.
 */
class LineSeparatorData : RecyclerViewItem {
    override fun getType() = 501
}

/*
 * Divider row, small and padded by default; each instance reports type 155.
 */
package com.zomato.restaurantkit.newRestaurant.rows

import com.zomato.restaurantkit.newRestaurant.data.EmptyItem

class DividerItem : EmptyItem {
    var isLarge = false
    var showPadding = true

    override fun getType() = 155
}

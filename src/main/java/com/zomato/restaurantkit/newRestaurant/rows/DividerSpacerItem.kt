/*
 * Spacer row with no data that always reports type 159.
 */
package com.zomato.restaurantkit.newRestaurant.rows

import com.zomato.restaurantkit.newRestaurant.data.EmptyItem

class DividerSpacerItem : EmptyItem {
    override fun getType() = 159
}

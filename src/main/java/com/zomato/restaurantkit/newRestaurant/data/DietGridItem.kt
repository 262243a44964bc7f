/*
 * Diet grid row: an optional title over its diet pairs, with row type 103.
 */
package com.zomato.restaurantkit.newRestaurant.data

import com.zomato.restaurantkit.newRestaurant.rows.DietPairItem

class DietGridItem(val title: String?, val pairs: List<DietPairItem>) : EmptyItem {
    override fun getType() = 153
}

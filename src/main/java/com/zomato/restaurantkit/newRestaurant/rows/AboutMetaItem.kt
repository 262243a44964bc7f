/*
 * Row holding a subtitle and cuisine names, reporting the fixed type 150.
 */
package com.zomato.restaurantkit.newRestaurant.rows

import com.zomato.restaurantkit.newRestaurant.data.EmptyItem

class AboutMetaItem(val subtitle: String?, val cuisines: List<String>) : EmptyItem {
    override fun getType() = 150
}

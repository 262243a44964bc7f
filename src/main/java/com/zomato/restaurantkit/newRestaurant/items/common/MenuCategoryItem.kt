/*
 * Menu category heading row with an optional name, row type 118.
 */
package com.zomato.restaurantkit.newRestaurant.items.common

import com.zomato.restaurantkit.newRestaurant.data.EmptyItem

class MenuCategoryItem(val name: String?) : EmptyItem {
    override fun getType() = 118
}

/*
 * Row linking to an outlet, carrying a resource id and whether it is the second outlet.
 */
package com.zomato.restaurantkit.newRestaurant.rows

import com.zomato.restaurantkit.newRestaurant.data.EmptyItem
import com.zomato.restaurantkit.newRestaurant.models.OutletInfo

class OutletLinkItem(val resId: Int, val outlet: OutletInfo, val isSecond: Boolean) : EmptyItem {
    override fun getType() = 114
}

/*
 * Outlet row holding a title and optional chain info, with row type 163.
 */
package com.zomato.restaurantkit.newRestaurant.data

import com.zomato.restaurantkit.newRestaurant.models.Restaurant2

class OutletItem(val title: String?, val chainInfo: Restaurant2.ChainInfo?) : EmptyItem {
    override fun getType() = 163
}

/*
 * A page row with no data, identified only by its row type 120.
 */
package com.zomato.restaurantkit.newRestaurant.data

class FooterItem : EmptyItem {
    override fun getType() = 120
}

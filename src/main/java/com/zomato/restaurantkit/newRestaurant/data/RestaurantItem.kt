/*
 * Row that ties a restaurant id and a PhotoInfo to the shared action handler, with row type 132.
 */
package com.zomato.restaurantkit.newRestaurant.data

import com.zomato.restaurantkit.newRestaurant.handlers.RestaurantActionHandler
import com.zomato.restaurantkit.newRestaurant.models.PhotoInfo

/**
 * A bank offer of the restaurant.
 */
class RestaurantItem(val resId: Int, val info: PhotoInfo, val handler: RestaurantActionHandler) : EmptyItem {
    /**
     * Both fields are set after construction. sectionTitle stays null and isFirst stays false
     * until then.
     */
    var sectionTitle: String? = null
    var isFirst = false

    override fun getType() = 132
}

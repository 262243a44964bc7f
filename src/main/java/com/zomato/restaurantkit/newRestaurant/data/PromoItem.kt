/*
 * Promo row carrying the promo model, the shared action handler and the restaurant id, with row
 * type 131.
 */
package com.zomato.restaurantkit.newRestaurant.data

import com.zomato.restaurantkit.newRestaurant.handlers.RestaurantActionHandler
import com.zomato.restaurantkit.newRestaurant.models.PromoModel

class PromoItem(val promo: PromoModel, val handler: RestaurantActionHandler, val resId: Int) : EmptyItem {
    override fun getType() = 131
}

/*
 * Reports whether a restaurant is not bookable: null gives false, and only a closed or
 * opening-soon restaurant with code 32, 33, 34, 36 or 41 gives false.
 */
package com.zomato.restaurantkit.newRestaurant

import com.zomato.restaurantkit.newRestaurant.models.Restaurant2

object RestaurantStatus {

    @JvmStatic
    fun isNotBookable(i: Int, r: Restaurant2?): Boolean {
        return if(r == null)
            false
        else when {
            isClosed(r) || r.isOpeningSoon() -> when (i) {
                36, 41, 32, 33, 34 -> false
                else -> true
            }

            else -> true
        }
    }

    fun isClosed(r: Restaurant2?) = r?.getStatus() == 4 || r!!.isPermanentlyClosedFlag()
}

/*
 * Immutable function-booking row with title, description, button text and deeplink; type 154.
 */
package com.zomato.restaurantkit.newRestaurant.rows

import com.zomato.restaurantkit.newRestaurant.data.EmptyItem

class FunctionBookingItem(val title: String?, val description: String?, val buttonText: String?, val deeplink: String?) : EmptyItem {
    override fun getType() = 154
}

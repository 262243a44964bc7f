package com.zomato.restaurantkit.newRestaurant.data

/**
 * An item with a flag icon; the second value tells whether it is verified.
 */
open class BaseItem(val flagResId: Int, open val isVerified: Boolean)

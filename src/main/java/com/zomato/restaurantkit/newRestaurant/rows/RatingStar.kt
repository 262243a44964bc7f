package com.zomato.restaurantkit.newRestaurant.rows

/**
 * One bar of the rating breakdown; value is the bar's length out of 20.
 */
class RatingStar(val label: String?, val value: Int)

package com.library.zomato.ordering.nitro.home.searchV2.tracking

/** What a restaurant search row reports when tapped. */
interface SearchRestaurantTracker {
    fun restaurantClicked(resId: Int, restaurantName: String?, placeId: String?, rank: Int)
    fun chainRestaurantClicked(resId: Int, placeId: String?, rank: Int)
}

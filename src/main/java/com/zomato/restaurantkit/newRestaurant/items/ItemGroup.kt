package com.zomato.restaurantkit.newRestaurant.items

/**
 * The part of the page a batch of rows belongs to.
 */
enum class ItemGroup {
    PAGE
}

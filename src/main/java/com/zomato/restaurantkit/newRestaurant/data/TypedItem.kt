/*
 * Contract for items that report their position as an integer.
 */
package com.zomato.restaurantkit.newRestaurant.data

interface TypedItem {
    fun getPosition(): Int
}

package com.zomato.restaurantkit.newRestaurant.items.common

import com.zomato.restaurantkit.newRestaurant.data.EmptyItem

/**
 * One dish or price line of a menu section; style is the text style code of its rows.
 */
class MenuEntryItem @JvmOverloads constructor(
    val name: String?,
    val price: String?,
    val description: String? = null,
    val style: Int = 0
) : EmptyItem {
    @set:JvmName("setIsLast")
    var isLast = false

    override fun getType() = 117
}

package com.zomato.restaurantkit.newRestaurant.items.common

import com.zomato.restaurantkit.newRestaurant.data.EmptyItem

/**
 * A line of text with its own paddings; style and weight are the text style codes.
 */
open class SpacedTextItem(
    val text: String?,
    val style: Int,
    val weight: Int,
    val paddingLeft: Int,
    val paddingTop: Int,
    val paddingRight: Int,
    val paddingBottom: Int
) : EmptyItem {
    override fun getType() = 126
}

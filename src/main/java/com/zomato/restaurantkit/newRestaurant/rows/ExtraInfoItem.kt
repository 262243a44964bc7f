/*
 * Mutable extra-info row: title, description and action start null, tags start empty; its type is
 * 109.
 */
package com.zomato.restaurantkit.newRestaurant.rows

import com.zomato.restaurantkit.newRestaurant.data.EmptyItem
import com.zomato.restaurantkit.newRestaurant.data.TagItem

class ExtraInfoItem : EmptyItem {
    var title: String? = null
    var tags: List<TagItem> = emptyList()
    var description: String? = null
    var action: String? = null

    override fun getType() = 109
}

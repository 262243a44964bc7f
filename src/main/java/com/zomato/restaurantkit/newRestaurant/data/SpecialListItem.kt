/*
 * Special row keyed by its SpecialItemType. The title, subtitle, image and divider are set after
 * construction. Row type 158.
 */
package com.zomato.restaurantkit.newRestaurant.data

import com.zomato.restaurantkit.newRestaurant.items.SpecialItemType

class SpecialListItem(val specialType: SpecialItemType) : EmptyItem {
    var title: String? = null
    var subtitle: String? = null
    var imageUrl: String? = null
    var showDivider = false

    override fun getType() = 158
}

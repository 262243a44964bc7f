/*
 * Section header row. showAction can change later, while actionText, headerStyle and topPadding
 * start unset as null or 0. Row type 111.
 */
package com.zomato.restaurantkit.newRestaurant.items.common

import com.zomato.restaurantkit.newRestaurant.data.EmptyItem

class SectionHeaderItem(val title: String?, val info: String?, val subtitle: String?, var showAction: Boolean) : EmptyItem {
    var actionText: String? = null
    var headerStyle = 0
    var topPadding = 0

    override fun getType() = 111
}

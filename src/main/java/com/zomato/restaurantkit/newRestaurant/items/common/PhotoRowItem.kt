/*
 * Photo row made of a fixed left tile and a nullable, reassignable right tile, with row type 134.
 */
package com.zomato.restaurantkit.newRestaurant.items.common

import com.zomato.restaurantkit.newRestaurant.data.EmptyItem

class PhotoRowItem(val leftItem: PhotoTileItem, var rightItem: PhotoTileItem?) : EmptyItem {
    override fun getType() = 134
}

package com.zomato.restaurantkit.newRestaurant.items.common

import com.zomato.restaurantkit.newRestaurant.models.PhotoInfo

/**
 * One album tile of a photo row.
 */
open class PhotoTileItem(val album: PhotoInfo?)

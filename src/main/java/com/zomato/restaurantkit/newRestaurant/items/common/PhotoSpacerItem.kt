package com.zomato.restaurantkit.newRestaurant.items.common

/**
 * The empty tile that closes the album grid.
 */
class PhotoSpacerItem : PhotoTileItem(null)

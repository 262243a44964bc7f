package com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant

import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.ImageProperties
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.RestaurantHomeVHData
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.TrackingData

/**
 * The host of restaurant tiles: opens the tapped restaurant (for a chain, with its outlets and a
 * summary item) and tracks the tap.
 */
interface RestaurantHomeVHInterface {
    fun onRestaurantClickedViewHolder(
        position: Int,
        resId: Int,
        tabId: String?,
        address: Int,
        vendorId: Int,
        chainOutlets: java.util.ArrayList<RestaurantHomeVHData>?,
        data: RestaurantHomeVHData?,
        vhtracking: TrackingData?,
        searchTitle: String,
        imageProperties: ImageProperties?,
        homeFavouriteState: Boolean
    )

    fun trackResClick(i: Int, item: RestaurantHomeVHData)
}

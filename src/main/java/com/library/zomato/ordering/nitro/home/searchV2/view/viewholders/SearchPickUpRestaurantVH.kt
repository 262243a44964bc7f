/*
 * Shows a pickup restaurant search result by reusing the parent binding and then filling the
 * footers and the address from the result's restaurantHomeVHData.
 */
package com.library.zomato.ordering.nitro.home.searchV2.view.viewholders

import android.view.ViewGroup

import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.RestaurantHomeVHData
import com.library.zomato.ordering.nitro.home.searchV2.data.DefaultSearch
import com.library.zomato.ordering.nitro.home.searchV2.db.Suggestions

class SearchPickUpRestaurantVH(
    parent: ViewGroup,
    openRest: SearchRestaurantOpenRest,
    currentSearchId: () -> String,
    searchType: () -> String,
    saveToDb: (suggestion: DefaultSearch) -> Unit
) : SearchRestaurantViewHolder(parent, openRest, currentSearchId, searchType, saveToDb) {

    override fun bind(data: Suggestions) {
        super.bind(data)

        val restaurantHomeVHData = data.restaurantHomeVHData as RestaurantHomeVHData
        // Each footer is set only when its takeaway value is non-null, and a missing locality sets
        // an empty address string.
        restaurantHomeVHData.takeawayPickupTime?.let { setLeftFooterText(it) }
        restaurantHomeVHData.takeawayDistance?.let { setRightFooterText(it) }

        val address = data.restaurantHomeVHData?.locality ?: ""
        setAddressText(address)
    }
}

/*
 * Header row data. Every field is a constructor val, so an item never changes once it is built,
 * and it reports row type 101. The texts may be null, but the ratings, counts, coordinates and
 * flags are non-null primitives, so they cannot mark a missing value.
 */
package com.zomato.restaurantkit.newRestaurant.data

class RestaurantHeaderItem(
    val name: String?,
    val openStatus: String?,
    val address: String?,
    val cuisines: String?,
    val userRating: Float,
    val deliveryRating: Float,
    val deliveryTime: String?,
    val status: String?,
    val offerText: String?,
    val reviewsCount: Int,
    val headerSubtext: String?,
    val obpUrl: String?,
    val color: Int,
    val hasImages: Boolean,
    val isClosed: Boolean,
    val subtitle: String?,
    val latitude: Double,
    val longitude: Double,
    val hasMenu: Boolean,
    val isListHeader: Boolean,
    val showExtras: Boolean,
    val isMerchantMode: Boolean
) : EmptyItem {
    override fun getType() = 101
}

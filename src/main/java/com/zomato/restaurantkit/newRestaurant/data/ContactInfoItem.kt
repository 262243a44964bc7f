package com.zomato.restaurantkit.newRestaurant.data

/**
 * The info bar under the header: reviews, menu and map. A negative review count means the
 * restaurant's reviews are not shown.
 */
class ContactInfoItem(
    val contactDetails: String?,
    val hasPhone: Boolean,
    private val hasMenus: Boolean,
    private val reviewCount: Int
) : EmptyItem {
    fun hideReviews() = reviewCount < 0

    fun getReviewCount() = reviewCount

    fun showRating() = reviewCount > 0

    fun hasMenu() = hasMenus

    override fun getType() = 160
}

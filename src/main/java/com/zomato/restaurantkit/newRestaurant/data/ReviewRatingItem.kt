/*
 * Rating summary row holding a star list, a hasReviews flag and a rating value, with row type 113.
 */
package com.zomato.restaurantkit.newRestaurant.data

import com.zomato.restaurantkit.newRestaurant.rows.RatingStar

class ReviewRatingItem(val stars: List<RatingStar>, val hasReviews: Boolean, val rating: Float) : EmptyItem {
    override fun getType() = 113
}

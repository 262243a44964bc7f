/*
 * Row wrapping one non-null Review, with row type 115.
 */
package com.zomato.restaurantkit.newRestaurant.data

import com.zomato.zdatakit.restaurantModals.Review

class ReviewItem(val review: Review) : EmptyItem {
    override fun getType() = 115
}

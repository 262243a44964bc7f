package com.application.zomato.newRestaurant.widgets.floating

/**
 * Taps on the floating bar; bookmark and recommend get the state asked for.
 */
interface FloatingUiListener {
    fun onBookmarkClick(bookmark: Boolean)

    fun onReviewClick()

    fun onPhotoClick()

    fun onRecommendClick(recommend: Boolean)
}

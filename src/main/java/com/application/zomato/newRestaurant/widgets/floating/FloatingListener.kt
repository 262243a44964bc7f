package com.application.zomato.newRestaurant.widgets.floating

/**
 * The state the floating bar shows: each action's on/off state, its count and whether it is enabled.
 */
interface FloatingListener {
    fun isBookmarked(): Boolean

    fun bookmarkCount(): Int

    fun isRecommended(): Boolean

    fun recommendCount(): Int

    fun hasReview(): Boolean

    fun reviewCount(): Int

    fun bookmarkEnabled(): Boolean

    fun photoEnabled(): Boolean

    fun reviewEnabled(): Boolean

    fun recommendEnabled(): Boolean
}

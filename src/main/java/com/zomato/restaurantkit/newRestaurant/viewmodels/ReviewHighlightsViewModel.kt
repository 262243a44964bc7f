/*
 * Exposes the overall rating as text and a one-line breakdown of the star entries.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodels

import com.zomato.restaurantkit.newRestaurant.data.ReviewRatingItem
import com.zomato.restaurantkit.newRestaurant.interfaces.RestaurantActionListener
import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel

/**
 * The rating breakdown: each star label with its bar length out of 20.
 */
class ReviewHighlightsViewModel(listener: RestaurantActionListener?) : ItemViewModel() {
    private var item: ReviewRatingItem? = null

    override fun setItem(item: Any?) {
        this.item = item as ReviewRatingItem?
        notifyChange()
    }

    fun getRating() = item?.rating?.toString()

    /**
     * Each entry reads "label value" and entries are separated by two spaces, so labels 5 and 4
     * with values 12 and 3 give "5 12  4 3".
     */
    fun getBreakdown() = item?.stars?.joinToString("  ") { "${it.label} ${it.value}" }
}

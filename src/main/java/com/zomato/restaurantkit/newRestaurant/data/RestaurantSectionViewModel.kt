/*
 * Binds a contact info item to a restaurant section view, exposing visibility and text getters and
 * routing clicks to the optional listener as tab opens. setData stores the item and calls
 * notifyChange so bound views re-read the getters. A null item gives visible reviews, a hidden
 * rating and a review count of zero. Menu and reviews clicks fall back to the ERROR tab, labelled
 * with the cause, when the item has no menu or the review count is zero or less.
 */
package com.zomato.restaurantkit.newRestaurant.data

import android.view.View.GONE
import android.view.View.VISIBLE
import com.zomato.commons.helpers.NumberUtils as FormatUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.restaurantkit.R
import com.zomato.restaurantkit.newRestaurant.RestaurantTab
import com.zomato.restaurantkit.newRestaurant.interfaces.RestaurantActionListener
import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel

class RestaurantSectionViewModel(private val listener: RestaurantActionListener?) : ItemViewModel() {

    private var item: ContactInfoItem?= null

    override fun setItem(o: Any?) = setData(o as ContactInfoItem?)

    fun setData(data: ContactInfoItem?) {
        item = data
        notifyChange()
    }

    fun getReviewsVisibility() = if(item?.hideReviews() == true) GONE else VISIBLE

    fun getHeaderVisibility() = VISIBLE

    fun getReviewCountText(): String {
        val count = item?.getReviewCount() ?: 0
        val countString = FormatUtils.formatCount(count)

        // A count of 1 picks the singular string; 0 and every other count use the plural one, with
        // the formatted count passed as its argument.
        return ResourceUtils.getString(when (count) {
            1 -> R.string.reviews_count_one
            else -> R.string.reviews_count_many
        }, countString)
    }

    fun getRatingVisibility() = if(item?.showRating() == true) VISIBLE else GONE

    fun onMapClicked() {
        listener?.openTab(ResourceUtils.getString(R.string.map), RestaurantTab.MAP)
    }

    fun onMenuClicked() {
        if(item?.hasMenu() == true) {
            listener?.openTab(ResourceUtils.getString(R.string.order_menu), RestaurantTab.MENU)
        } else {
            listener?.openTab(ResourceUtils.getString(R.string.order_menu), RestaurantTab.ERROR.apply { label = "ERROR_MENU" })
        }
    }

    fun onReviewsClicked() {
        val count = item?.getReviewCount() ?: 0
        if(count > 0) {
            listener?.openTab(getReviewCountText(), RestaurantTab.REVIEWS)
        } else {
            listener?.openTab(getReviewCountText(), RestaurantTab.ERROR.apply { label = "ERROR_REVIEW" })
        }
    }

    fun onMoreInfoClicked() {
        listener?.openMoreInfo()
    }
}

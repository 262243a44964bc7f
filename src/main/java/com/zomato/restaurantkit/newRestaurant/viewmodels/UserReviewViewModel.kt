/*
 * Exposes a review's user name, its rating as text, and its body to the layout; setItem stores the
 * review item and calls notifyChange so the bindings read them again.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodels

import com.zomato.restaurantkit.newRestaurant.data.ReviewItem
import com.zomato.restaurantkit.newRestaurant.interfaces.RestaurantActionListener
import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel

class UserReviewViewModel(listener: RestaurantActionListener?) : ItemViewModel() {
    private var item: ReviewItem? = null

    override fun setItem(item: Any?) {
        this.item = item as ReviewItem?
        notifyChange()
    }

    fun getUserName() = item?.review?.userName

    fun getRating() = item?.review?.rating?.toString()

    fun getText() = item?.review?.text
}

package com.zomato.restaurantkit.newRestaurant.viewmodel

import android.databinding.BaseObservable
import android.view.View
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.restaurantkit.R

/**
 * The restaurant's photos under the page header: their count, gone when there are none.
 */
class RestaurantPhotosViewModel(private val photoUrls: List<String>) : BaseObservable() {

    fun getVisibility() = if (photoUrls.isEmpty()) View.GONE else View.VISIBLE

    fun getCountText(): String = ResourceUtils.getString(R.string.photos_count, photoUrls.size)
}

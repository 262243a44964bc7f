/*
 * Turns a photo carousel into one line of captions: photos without a caption are skipped and the
 * rest are joined with a comma, so captions A, none, B read "A, B".
 */
package com.zomato.restaurantkit.newRestaurant.viewmodels

import com.zomato.restaurantkit.newRestaurant.data.PhotoCarouselItem
import com.zomato.restaurantkit.newRestaurant.interfaces.RestaurantActionListener
import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel

class PhotosVideosViewModel(listener: RestaurantActionListener?) : ItemViewModel() {
    private var item: PhotoCarouselItem? = null

    override fun setItem(item: Any?) {
        this.item = item as PhotoCarouselItem?
        notifyChange()
    }

    fun getCaptions() = item?.photos?.mapNotNull { it.caption }?.joinToString(", ")
}

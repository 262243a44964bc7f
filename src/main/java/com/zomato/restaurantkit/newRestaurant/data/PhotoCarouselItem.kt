/*
 * Carousel row holding a list of images and a hasMore flag, with row type 106.
 */
package com.zomato.restaurantkit.newRestaurant.data

import com.zomato.ui.android.nitro.TextViewNew.ImageData

class PhotoCarouselItem(val photos: List<ImageData>, val hasMore: Boolean) : EmptyItem {
    override fun getType() = 106
}

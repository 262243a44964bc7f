package com.zomato.restaurantkit.newRestaurant.data

import com.zomato.ui.android.nitro.TextViewNew

class PhotoCarouselItem(val photos: List<TextViewNew.ImageData>, val hasMore: Boolean) : EmptyItem {
    override fun getType() = 106
}

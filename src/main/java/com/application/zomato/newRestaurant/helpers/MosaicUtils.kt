package com.application.zomato.newRestaurant.helpers

import com.zomato.commons.helpers.ResourceUtils

/** Sizes of the mosaic lists: two tiles side by side across the screen. */
object MosaicUtils {

    @JvmStatic
    fun getTileWidth(): Float = ResourceUtils.getResources().displayMetrics.widthPixels / 2f
}

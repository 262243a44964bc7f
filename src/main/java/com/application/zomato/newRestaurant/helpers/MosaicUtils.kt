package com.application.zomato.newRestaurant.helpers

import com.zomato.ui.android.utils.ViewUtils

/** Sizes of the mosaic lists: two tiles side by side across the screen. */
object MosaicUtils {

    @JvmStatic
    fun getTileWidth(): Float = ViewUtils.getScreenWidth() / 2f
}

/*
 * Sizes thumbnails from the screen width (45% wide, 80% high, so a 1080-pixel screen gives 486 by
 * 864) and turns a hex code string into a one-character icon string.
 */
package com.zomato.restaurantkit.newRestaurant

import com.zomato.commons.helpers.ResourceUtils
import com.zomato.restaurantkit.R
import com.zomato.ui.android.utils.ViewUtils as DisplayUtils

object ImageSizer {

    fun getThumbWidth(): Int {
        return Math.round(DisplayUtils.getScreenWidth() * 0.45f)
    }

    fun getThumbHeight(): Int {
        return Math.round(DisplayUtils.getScreenWidth() * 0.80f)
    }

    // Turns a hex code point into a one-character icon string, falling back to the calendar icon.
    @JvmStatic
    fun decodeIconChar(str: String?): String {
        val code = str
            ?.takeIf {
                // A string starting with "&#x" is rejected rather than stripped, so it yields the
                // calendar fallback.
                it.isNotEmpty() && !it.startsWith("&#x")
            }
            ?.let {
                Integer.parseInt(it, 16)
            }

        return if(code != null) ({ code.toChar().toString() }()) else ResourceUtils.getString(R.string.iconfont_calendar)
    }
}

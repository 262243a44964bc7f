/*
 * Adapts one DefaultSearch entry to the TrendingData view-model contract for a trending row. The
 * init block reads title, colour, image and tag from the entry's popularData once into fields. The
 * getters then return those fields or fixed values. When popularData is missing, the strings are
 * empty and the generic placeholder stays.
 */
package com.library.zomato.ordering.nitro.home.searchV2.data

import android.text.TextUtils
import android.view.View

import com.library.zomato.ordering.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.utils.ColorUtils

class TrendingDataVM(defaultSearch: DefaultSearch, clickListener: View.OnClickListener) :
        TrendingData {

    var placeHolder = R.drawable.icon_ads_place_holder
    var clickListener : View.OnClickListener
    /**
     * Returned unchanged by the separator getters; both are public vars, so whoever builds the
     * list can change them per row.
     */
    var showTop = 0
    var showBot = 1
    var textTitle : String
    var textTitleColor : Int
    var image : String
    var tagText : String

    init {
        this.clickListener = clickListener
        textTitle = defaultSearch.popularData?.titleText ?: ""
        textTitleColor = ColorUtils.parseColor(defaultSearch.popularData?.titleColor)
        image = defaultSearch.popularData?.image ?: ""
        tagText = defaultSearch.popularData?.tagText ?: ""
        // Only a DISH entity switches to the search image placeholder; other entities keep the ads
        // placeholder, as does a missing popularData.
        if (defaultSearch.popularData != null)
        placeHolder = if (defaultSearch.popularData.entityType == "DISH") R.drawable.search_image
                                else R.drawable.icon_ads_place_holder
    }

    override fun getImagePlaceHolder(): Int {
        return placeHolder
    }

    /**
     * Width and height read the same dimension, so the image slot is square.
     */
    override fun getImageWidth(): Int {
        return ResourceUtils.getDimensionPixelSize(R.dimen.restaurant_specials_image_height)
    }

    override fun getImageHeight(): Int {
        return ResourceUtils.getDimensionPixelSize(R.dimen.restaurant_specials_image_height)
    }

    override fun getOnTrendingItemClick(): View.OnClickListener {
        return clickListener
    }

    override fun getShowTopSeparator(): Int {
        return showTop;
    }

    override fun getTitleTextColor(): Int {
        return textTitleColor
    }

    /**
     * A row with an empty tag hides its description line.
     */
    override fun getDescriptionVisibility(): Int {
        return if (TextUtils.isEmpty(tagText)) View.GONE else View.VISIBLE
    }

    override fun getTitle(): String {
        return textTitle
    }

    override fun getImageUrl(): String {
        return image
    }

    override fun getShowBottomSeparator(): Int {
        return showBot
    }

    override fun getTag(): String {
        return tagText
    }

    override fun getDescriptionTextType(): Int {
        return 9
    }

    override fun getTitleTextType(): Int {
        return 33
    }
}

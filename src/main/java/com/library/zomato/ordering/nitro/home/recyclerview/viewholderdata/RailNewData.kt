/*
 * Builds the view data for a home restaurant card from a Rail, or from a Restaurant wrapped in a
 * Rail. The init block copies the name, image, rating, description, discount and highlight into
 * the base item, using empty strings for missing values. It builds two footers, from the runner
 * and ddt objects, each with text, one icon, an icon color and a text color that falls back to the
 * standard text color. Impressions go to the base class, to search tracking and, when present, to
 * ad tracking.
 */
package com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata

import android.text.SpannableStringBuilder
import android.text.TextUtils

import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.data.homepromo.HomePromo
import com.library.zomato.ordering.data.rail.Rail
import com.library.zomato.ordering.nitro.home.searchV2.tracking.SearchTrackingHelper
import com.library.zomato.ordering.utils.ZTracker
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.mvvm.viewmodel.RestaurantItemData
import com.zomato.ui.android.utils.ColorUtils
import com.zomato.ui.android.utils.ViewUtils

class RailNewData(rail: Rail?, position: Int) : RestaurantItemData<Rail>(2), HomeCardRecyclerViewData {
    var position: Int = position
    var leftFooterText: String? = null
    var leftFooterIconValues: Array<String?>? = null
    var leftFooterIconColors: IntArray? = null
    var leftFooterIconSizes: FloatArray? = null
    var leftFooterTextColor: Int? = null
    var rightFooterText: String? = null
    var rightFooterIconValues: Array<String?>? = null
    var rightFooterIconColors: IntArray? = null
    var rightFooterIconSizes: FloatArray? = null
    var rightFooterTextColor: Int? = null
    var exclusiveText: String? = null
    var resPromo: HomePromo? = null

    override fun getId(): String {
        // Joining onto an empty string gives "null" instead of throwing when the inner data or its
        // entity id is missing.
        return "" + innerData?.entityId
    }

    override fun getContent(): String {
        // Throws when the rail is null, which only the primary constructor allows.
        return innerData!!.headingText
    }

    /**
     * Wraps the restaurant in a Rail so that both constructors run the same init block.
     */
    constructor(restaurant: Restaurant, position: Int) : this(Rail(restaurant), position) {}

    init {
        // Stored first, so getId, getContent and trackImpression later read the same rail that
        // filled these fields.
        setInnerData(rail)
        setRating(rail?.rating)
        setResName(rail?.headingText ?: "")
        setResImageURL(rail?.imagePath ?: "")
        setSecondaryDescriptionTextBuilder(getDeliveryTimeWithIcon(rail))
        setDescriptionText(rail?.descriptionText ?: "")
        setRatingColor(rail?.rating?.color ?: "")
        setDiscount(rail?.saltPromoText ?: "")
        setHighlightText(rail?.highlightText ?: "")
        // Uses the short title when it is non-empty, otherwise the full title text, each prefixed
        // with "$ "; no title gives no text. The right footer below follows the same rule with the ddt object.
        leftFooterText = footerText(if (TextUtils.isEmpty(rail?.runnerObject?.title?.shortText)) rail?.runnerObject?.title?.text else rail?.runnerObject?.title?.shortText)
        // Each icon array always holds exactly one entry, even when the icon is missing.
        leftFooterIconValues = arrayOf(ViewUtils.getIconFontString(rail?.runnerObject?.icon?.text))
        leftFooterIconColors = intArrayOf(ColorUtils.getColor(rail?.runnerObject?.icon?.color))
        leftFooterTextColor = ColorUtils.getColorOrDefault(rail?.runnerObject?.title?.color, ResourceUtils.getColor(R.color.z_text_color))
        rightFooterText = footerText(if (TextUtils.isEmpty(rail?.ddtObject?.title?.shortText)) rail?.ddtObject?.title?.text else rail?.ddtObject?.title?.shortText)
        rightFooterIconValues = arrayOf(ViewUtils.getIconFontString(rail?.ddtObject?.icon?.text))
        rightFooterIconColors = intArrayOf(ColorUtils.getColor(rail?.ddtObject?.icon?.color))
        rightFooterTextColor = ColorUtils.getColorOrDefault(rail?.ddtObject?.title?.color, ResourceUtils.getColor(R.color.z_text_color))
        exclusiveText = rail?.exclusiveText
        resPromo = rail?.resPromo
    }

    /** "30 min" gives "$ 30 min", the icon's placeholder and the text, as OrderResTileVH draws it; none gives "". */
    private fun footerText(text: String?) = if (TextUtils.isEmpty(text)) "" else "$ " + text

    private fun getDeliveryTimeWithIcon(rail: Rail?): SpannableStringBuilder? {
        // For example, "25 min" becomes "$ 25 min" and is passed on with the clock icon, grey
        // color and regular icon size. An empty or missing time gives null, so the secondary line
        // gets no text.
        return if (TextUtils.isEmpty(getStringWithPlaceHolder(rail))) {
            null
        } else ZUtil.getSpannableStringBuilder(
            R.string.iconfont_time_clock,
            R.color.z_color_grey,
            R.dimen.iconfont_size_regular,
            getStringWithPlaceHolder(rail)
        )
    }

    private fun getStringWithPlaceHolder(rail: Rail?): String? {
        return if (!TextUtils.isEmpty(rail?.deliveryTimeText)) {
            "$ " + rail?.deliveryTimeText
        } else null
    }

    override fun trackImpression(position: Int) {
        // The position argument goes only to the base tracker. The search impression is sent even
        // when the inner data is null, while an ad impression needs the rail to carry ad metadata.
        super.trackImpression(position)
        SearchTrackingHelper.trackImpression(innerData?.searchTrackingData)
        if ((innerData != null)) {
            val adsMetaData = innerData!!.adsMetaData
            if (adsMetaData != null) {
                ZTracker.impressionAdTracking(ZUtil.getMap(adsMetaData))
            }
        }
    }
}

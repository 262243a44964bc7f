/*
 * Turns one RailNewData into the values a rail card's layout binds. Each property is a getter that
 * reads data again on every access, so the card shows whatever the data holds when it is bound.
 * The visibility properties turn presence checks into View.VISIBLE or View.GONE. Colors, radii and
 * sizes come from resources through ResourceUtils. A tap hands the same RailNewData back to the
 * listener given at construction.
 */
package com.library.zomato.ordering.nitro.home.recyclerview.viewmodel

import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import com.library.zomato.ordering.R
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.RailNewData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel
import com.zomato.zdatakit.restaurant.RestaurantRating

/**
 * A restaurant card of a rail: image with the exclusive and promo tags, name, description and
 * rating, the offer (in a dashed box) and delivery time under it, and the two footer texts with
 * their icons. A tap on the card goes to the listener.
 */
class RailsCardVM(
    private val data: RailNewData,
    private val listener: JokerRestaurantViewModel.RailsTileInteractionListener
) : BaseViewModel() {

    val resName: String? get() = data.resName
    val description: String? get() = data.descriptionText
    val resImageURL: String? get() = data.resImageURL
    val rating: RestaurantRating? get() = data.rating
    /**
     * The rating row hides only when the rating object is null. The text tags use
     * TextUtils.isEmpty, so both null and "" hide them.
     */
    val ratingVisibility: Int get() = visibleIf(data.rating != null)
    val exclusiveText: String? get() = data.exclusiveText
    val exclusiveTextVisibility: Int get() = visibleIf(!TextUtils.isEmpty(data.exclusiveText))
    val promo: String? get() = data.highlightText
    val promoVisibility: Int get() = visibleIf(!TextUtils.isEmpty(data.highlightText))

    /**
     * Each read wraps the discount in a new builder; a null discount gives null text.
     */
    val bottomLeftText: SpannableStringBuilder? get() = data.discount?.let { SpannableStringBuilder(it) }
    val bottomRightText: SpannableStringBuilder? get() = data.secondaryDescriptionTextBuilder
    /**
     * The offer area shows if any one of the three is present. For example, a discount of "" with
     * resPromo and the secondary builder both null gives GONE.
     */
    val resPromoVisibility: Int?
        get() = visibleIf(data.resPromo != null || !TextUtils.isEmpty(data.discount) || data.secondaryDescriptionTextBuilder != null)
    val bottomLeftTextBackground: Int get() = ResourceUtils.getColor(R.color.color_white)
    val bottomLeftTextDashColor: Int get() = ResourceUtils.getColor(R.color.z_color_green)
    val bottomLeftTextFeedback: Int get() = ResourceUtils.getColor(R.color.z_color_grey)
    /**
     * Eight entries, each the small corner radius from resources, so every corner read from it
     * rounds the same.
     */
    val bottomLeftTextRadii: FloatArray
        get() = FloatArray(8) { ResourceUtils.getDimension(R.dimen.corner_radius_small) }
    val bottomRightTextBackground: Int get() = ResourceUtils.getColor(R.color.color_white)

    val leftFooterText: String? get() = data.leftFooterText
    val leftFooterIconValues: Array<String?>? get() = data.leftFooterIconValues
    val leftFooterIconColors: IntArray? get() = data.leftFooterIconColors
    val leftFooterIconSizes: FloatArray? get() = data.leftFooterIconSizes
    val leftFooterTextColor: Int? get() = data.leftFooterTextColor
    val rightFooterText: String? get() = data.rightFooterText
    val rightFooterIconValues: Array<String?>? get() = data.rightFooterIconValues
    val rightFooterIconColors: IntArray? get() = data.rightFooterIconColors
    val rightFooterIconSizes: FloatArray? get() = data.rightFooterIconSizes
    val rightFooterTextColor: Int? get() = data.rightFooterTextColor

    /**
     * Pixel offsets from dimension resources, read again on each access.
     */
    val cardWidth: Int get() = ResourceUtils.getDimensionPixelOffset(R.dimen.rails_card_width)
    val imageHeight: Int get() = ResourceUtils.getDimensionPixelOffset(R.dimen.rails_card_image_height)

    /**
     * Built once per view model; the click passes this card's own data object to the listener.
     */
    val clickListener = View.OnClickListener { listener.onRailsTileClicked(data) }

    /**
     * GONE rather than INVISIBLE, so hidden views take no room in the card.
     */
    private fun visibleIf(visible: Boolean) = if (visible) View.VISIBLE else View.GONE
}

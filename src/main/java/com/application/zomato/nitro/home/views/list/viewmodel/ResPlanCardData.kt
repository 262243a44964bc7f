package com.application.zomato.nitro.home.views.list.viewmodel

import android.databinding.BaseObservable
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import com.zomato.zdatakit.restaurant.RestaurantRating

/**
 * One restaurant card of a gold plan: sizes and margins in pixels, texts, rating and the tap
 * handler that GoldPlanResBinding applies. The rating and the locality hide when absent, and the
 * card is clickable only with a click listener.
 */
class ResPlanCardData(
    val resName: String?,
    val resLocality: String?,
    val resImageURL: String?,
    val rating: RestaurantRating?,
    val cardWidth: Int,
    val imageWidth: Int,
    val imageHeight: Int,
    val firstItemMargin: Int = 0,
    val lastItemMargin: Int = 0,
    val bottomMargin: Int = 0,
    val cornerRadii: FloatArray? = null,
    val imageContainerBackground: Int = Color.TRANSPARENT,
    val imageScaleType: ImageView.ScaleType? = ImageView.ScaleType.CENTER_CROP,
    val clickListener: View.OnClickListener? = null
) : BaseObservable() {

    val isClickable: Boolean
        get() = clickListener != null

    val ratingVisibility: Int
        get() = if (rating == null) View.GONE else View.VISIBLE

    val localityVisibility: Int
        get() = if (resLocality.isNullOrEmpty()) View.GONE else View.VISIBLE
}

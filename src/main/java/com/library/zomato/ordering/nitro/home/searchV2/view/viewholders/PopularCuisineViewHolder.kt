/*
 * Fills a popular cuisine tile with a title, a subtitle and an image that is 35% of the screen
 * wide, has rounded corners and loads with a placeholder. The fromHome flag, set through create()
 * or the secondary constructor, picks which impression tracker each bind reports to. A second
 * impression goes through SearchTrackingHelper only once per data object, guarded by its
 * impressionTracked flag. Taps are not handled here; the adapter sets the click listener after
 * bind.
 */
package com.library.zomato.ordering.nitro.home.searchV2.view.viewholders

import android.graphics.Outline
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.location.LocationKit
import com.library.zomato.ordering.nitro.home.searchV2.db.PopularCuisineData
import com.library.zomato.ordering.nitro.home.searchV2.tracking.SearchTrackingHelper
import com.library.zomato.ordering.utils.ZTracker
import com.zomato.commons.images.ImageLoader
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView
import com.zomato.ui.android.utils.ViewUtils

class PopularCuisineViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    private val image: ImageView = view.findViewById(R.id.image) as ImageView
    private val title: NitroTextView = view.findViewById(R.id.title) as NitroTextView
    private val subtitle: NitroTextView = view.findViewById(R.id.subtitle) as NitroTextView

    lateinit var triggerDeeplink: (String, String) -> Boolean
    /**
     * Defaults to false, so a holder built through the primary constructor alone routes
     * impressions to the search cuisine tile tracker.
     */
    private var fromHome: Boolean = false


    constructor(
        view: View,
        triggerDeeplink: (String, String) -> Boolean,
        fromHome: Boolean
    ) : this(view) {
        this.triggerDeeplink = triggerDeeplink
        this.fromHome = fromHome
    }

    fun bind(data: PopularCuisineData?) {
        // Runs on every bind, including rebinds after scrolling, unlike the flagged impression
        // below; the home path sends the position as a string, the other path as an Int.
        if (fromHome)
            ZTracker.trackPopularCuisineImpression(
                data?.title,
                data?.deeplink,
                LocationKit.getPlace()?.getId(),
                "$adapterPosition",
                data?.subtitle
            )
        else
            ZTracker.trackO2SearchCuisinesTileImpression(
                data?.title,
                data?.deeplink,
                LocationKit.getPlace()?.getId(),
                adapterPosition,
                data?.subtitle
            )
        // The flag lives on the data object, so it holds across holders: a tile that is scrolled
        // out and back in is reported here only the first time.
        if (data != null && !data.impressionTracked) {
            SearchTrackingHelper.trackImpression(data.searchTrackingData)
            data.impressionTracked = true
        }

        title.setText(data?.title ?: "")
        subtitle.setText(data?.subtitle ?: "")
        val lp = image.layoutParams
        // Only the image width is set; on a 1080 px screen, 1080 × 0.35 gives 378 px.
        lp.width = (ViewUtils.getScreenWidth() * 0.35).toInt()
        image.layoutParams = lp
        ImageLoader.loadImage(image, null, data?.image, 0, R.drawable.icon_ads_place_holder, R.drawable.icon_ads_place_holder)
        // The corners use corner_radius_small, and setting clipToOutline on the next step makes
        // the loaded image follow them.
        image.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, ResourceUtils.getDimension(R.dimen.corner_radius_small))
            }
        }
        image.clipToOutline = true
    }


    companion object {
        fun create(
            parent: ViewGroup,
            triggerDeeplink: (String, String) -> Boolean,
            fromHome: Boolean
        ): PopularCuisineViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.new_popular_cuisine_item, parent, false)
            return PopularCuisineViewHolder(view, triggerDeeplink, fromHome)
        }
    }
}

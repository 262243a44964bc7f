/*
 * Feeds a nullable list of popular cuisine tiles into PopularCuisineViewHolder and owns their tap
 * handling. Each bind lets the holder fill the tile, then replaces the tile's click listener with
 * one that tracks the tap, with the section title and fromHome flag, and fires the deeplink.
 */
package com.library.zomato.ordering.nitro.home.searchV2.view.viewholders

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.library.zomato.ordering.nitro.home.searchV2.db.PopularCuisineData
import com.library.zomato.ordering.nitro.home.searchV2.tracking.SearchTrackingHelper
import com.library.zomato.ordering.utils.TrackerHelper
import java.util.ArrayList

class PopularCuisineAdapter(
    val triggerDeeplink: (String, String) -> Boolean,
    private val cuisineList: ArrayList<PopularCuisineData>?,
    private val fromHome: Boolean,
    private val sectionTitle: String = ""
) : RecyclerView.Adapter<PopularCuisineViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopularCuisineViewHolder {
        return PopularCuisineViewHolder.create(parent, triggerDeeplink, fromHome)
    }

    /**
     * A null list counts as empty, so onBindViewHolder is never asked for a position in it.
     */
    override fun getItemCount(): Int {
        return cuisineList?.size ?: 0
    }

    override fun onBindViewHolder(holder: PopularCuisineViewHolder, position: Int) {
        val popularCuisineData = cuisineList?.get(position)
        holder.bind(popularCuisineData)
        // The listener is set here rather than in the holder so that it captures this position and
        // item.
        holder.view.setOnClickListener {
            SearchTrackingHelper.trackGenericTap(popularCuisineData?.searchTrackingData)
            TrackerHelper.trackPopularCuisineTileClicked(
                position,
                popularCuisineData,
                sectionTitle,
                fromHome
            )
            triggerDeeplink.invoke(
                popularCuisineData?.deeplink ?: "",
                popularCuisineData?.title ?: ""
            )
        }
    }

    /**
     * Reports the same count as getItemCount.
     */
    val maxSize: Int get() {
        return cuisineList?.size ?: 0
    }
}

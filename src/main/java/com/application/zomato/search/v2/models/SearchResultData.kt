package com.application.zomato.search.v2.models

import com.application.zomato.admodels.placement.PlacementItem
import com.application.zomato.search.ads.data.SearchAdItem
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.nitro.tabbed.filter.data.FilterData
import com.zomato.restaurantkit.newRestaurant.models.MagicCellData

/**
 * A page of search results (Gson): the results, a sponsored block, ad placements, a native ad and
 * a magic cell that go in among them at their positions, groups of further results, and the
 * filters of the list.
 */
class SearchResultData {
    @SerializedName("title") var title: String? = null
    @SerializedName("message") var message: String? = null
    @SerializedName("results") var items: List<SearchResultItem>? = null
    @SerializedName("ad") var adItem: SearchAdItem? = null
    @SerializedName("placements") var placements: List<PlacementItem>? = null
    @SerializedName("native_ad") var nativeAd: NativeAd? = null
    @SerializedName("magic_cell") var magicCell: MagicCellData? = null
    @SerializedName("groups") var groups: List<Group>? = null
    @SerializedName("filters") var filterData: FilterData? = null
    @SerializedName("has_more") var hasMore: Boolean = false

    /** A native ad of this ad unit, at a list position. */
    class NativeAd(
        @SerializedName("position") val position: Int,
        @SerializedName("ad_unit_id") val adUnitId: String?
    )

    /** Results under a title of their own. */
    class Group(
        @SerializedName("title") val title: String?,
        @SerializedName("results") val items: List<SearchResultItem>?
    )
}

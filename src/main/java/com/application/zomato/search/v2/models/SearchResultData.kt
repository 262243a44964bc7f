package com.application.zomato.search.v2.models

import com.application.zomato.admodels.placement.PlacementItem
import com.application.zomato.search.ads.data.SearchAdItem
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.nitro.tabbed.filter.data.FilterData

/**
 * A page of search results (Gson): the results, a sponsored block and ad placements that go in
 * among them at their positions, groups of further results, and the filters of the list.
 */
class SearchResultData {
    @SerializedName("title") var title: String? = null
    @SerializedName("message") var message: String? = null
    @SerializedName("results") var items: List<SearchResultItem>? = null
    @SerializedName("ad") var adItem: SearchAdItem? = null
    @SerializedName("placements") var placements: List<PlacementItem>? = null
    @SerializedName("groups") var groups: List<Group>? = null
    @SerializedName("filters") var filterData: FilterData? = null
    @SerializedName("has_more") var hasMore: Boolean = false

    /** Results under a title of their own. */
    class Group(
        @SerializedName("title") val title: String?,
        @SerializedName("results") val items: List<SearchResultItem>?
    )
}

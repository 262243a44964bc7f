package com.library.zomato.ordering.nitro.home.searchV2.db

/** One popular cuisine tile; impressionTracked keeps its impression to one per tile. */
class PopularCuisineData(
    val title: String? = null,
    val subtitle: String? = null,
    val image: String? = null,
    val deeplink: String? = null,
    val searchTrackingData: String? = null
) {
    var impressionTracked: Boolean = false
}

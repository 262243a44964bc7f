package com.library.zomato.ordering.nitro.home.trackers

/** Reports the impressions and clicks of a restaurant shown as an ad, with the ad's metadata. */
interface RestaurantAdImpressionClickTracker {
    fun trackRestaurantAdImpression(adsMetaData: Map<String, String>)
    fun trackRestaurantAdClicked(adsMetaData: Map<String, String>)
}

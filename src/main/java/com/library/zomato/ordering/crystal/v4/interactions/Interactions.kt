package com.library.zomato.ordering.crystal.v4.interactions

import android.view.View
import com.library.zomato.ordering.crystal.v4.response.MapCustomerDetails
import com.library.zomato.ordering.crystal.v4.response.MapRestaurantDetails
import com.library.zomato.ordering.crystal.v4.response.OrderMiscDetails
import com.library.zomato.ordering.crystal.v4.response.UserLocation

/** What the order-tracking screen does for the taps on its cards. */
interface AppRatingInteractor {
    fun onAppRatingClicked()
}

interface OpenChat {
    fun onChatClicked(userLocation: UserLocation?)
}

interface OpenDirections {
    fun openGoogleMaps(restaurant: MapRestaurantDetails?)
}

interface OrderSummaryHelper {
    fun openOrderSummary()
}

/** isRider: the number is the rider's (true) or the restaurant's (false). */
interface RiderTip {
    fun onCallClicked(phone: String?, isRider: Boolean)
}

interface ShrinkMap {
    fun shrinkMapNow(mapView: View, customer: MapCustomerDetails?, misc: OrderMiscDetails?)
}

interface TriggerDeeplink {
    fun triggerDeeplink(deeplink: String?)
}

package com.library.zomato.ordering.location

/**
 * Learns the city of the current location.
 */
interface ZomatoLocationObserver {
    fun onZomatoLocationChanged(cityId: Int)
}

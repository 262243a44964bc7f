package com.library.zomato.ordering.location

/**
 * Tells its observers the city of the current location, when they register and when it changes.
 */
interface ZomatoLocationFetcher {
    fun addZomatoLocationObserver(observer: ZomatoLocationObserver)
    fun removeZomatoLocationObserver(observer: ZomatoLocationObserver)
}

package com.library.zomato.ordering.location

import com.library.zomato.ordering.location.model.ZomatoLocation

/** Answer of a location lookup by LocationKit. */
interface ZomatoLocationCallback {
    fun onZomatoLocationSuccess(zomatoLocation: ZomatoLocation)

    fun onZomatoLocationError() {}
}

package com.application.zomato.search.v2.viewmodel

import com.library.zomato.ordering.location.model.ZomatoLocation

/** A search that may first need the app's location switched to the place it is for. */
interface LocationRequest {
    val isLocationNeeded: Boolean
    val location: ZomatoLocation?
}

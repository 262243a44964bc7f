package com.library.zomato.ordering.location

import com.zomato.zdatakit.location.Place

/** Where the user is ordering for. */
class LocationKit {
    companion object {
        @get:JvmName("currentPlace")
        var place: Place? = null

        fun getPlace(): Place? = place
    }
}

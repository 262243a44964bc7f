package com.zomato.commons.analytics

import android.util.Log

/**
 * Stand-in for the outside analytics SDK that events go to (not served here): each event is
 * written to the device log with the user it is attributed to.
 */
object AnalyticsManager {

    var user: AnalyticsUser? = null
        private set

    fun setUser(builder: AnalyticsUser.Builder) {
        user = builder.build()
    }

    fun trackEvent(event: AnalyticsEvent) {
        Log.i("Analytics", "${event.name} ${event.properties} user=${user?.userId ?: 0}")
    }
}

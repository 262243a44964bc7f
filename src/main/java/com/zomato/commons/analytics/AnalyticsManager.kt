package com.zomato.commons.analytics

import android.util.Log

/**
 * Where analytics events go. No analytics service is linked into this build, so each event is
 * written to the log with the user it is attributed to.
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

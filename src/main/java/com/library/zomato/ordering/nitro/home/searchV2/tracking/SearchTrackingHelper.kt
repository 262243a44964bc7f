package com.library.zomato.ordering.nitro.home.searchV2.tracking

import android.text.TextUtils
import com.zomato.commons.logging.jumbo.JumboTracker
import org.json.JSONObject

/**
 * Search tracking: the auto-suggest log (one payload per action on a suggestion), and the taps and
 * impressions of results, which carry the tracking data the server sent with each result.
 */
object SearchTrackingHelper {
    const val AUTO_SUGGEST_EVENT = "O2AutoSuggestion"
    const val GENERIC_TAP_EVENT = "O2SearchResultTap"
    const val IMPRESSION_EVENT = "O2SearchResultImpression"

    @JvmStatic
    fun getJumboPayload(query: String, action: String, rank: Int, entityId: String, entityType: String,
                        searchId: String, searchType: String): JSONObject {
        return JSONObject()
            .put("query", query)
            .put("action", action)
            .put("rank", rank)
            .put("entity_id", entityId)
            .put("entity_type", entityType)
            .put("search_id", searchId)
            .put("search_type", searchType)
    }

    @JvmStatic
    fun sendAutoSuggestionLog(payload: JSONObject) {
        JumboTracker.trackEvent(AUTO_SUGGEST_EVENT, payload)
    }

    @JvmStatic
    fun trackAutoSuggestion(query: String, action: String, rank: Int, entityId: String, entityType: String,
                            searchId: String, searchType: String) {
        sendAutoSuggestionLog(getJumboPayload(query, action, rank, entityId, entityType, searchId, searchType))
    }

    /** A tap on a result; results without tracking data send nothing. */
    @JvmStatic
    fun trackGenericTap(searchTrackingData: String?) {
        if (!TextUtils.isEmpty(searchTrackingData))
            JumboTracker.trackEvent(GENERIC_TAP_EVENT, searchTrackingData, null, null)
    }

    /** A result shown; results without tracking data send nothing. */
    @JvmStatic
    fun trackImpression(searchTrackingData: String?) {
        if (!TextUtils.isEmpty(searchTrackingData))
            JumboTracker.trackEvent(IMPRESSION_EVENT, searchTrackingData, null, null)
    }
}

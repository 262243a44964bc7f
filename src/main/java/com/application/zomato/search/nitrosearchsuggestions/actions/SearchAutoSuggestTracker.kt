/*
 * Turns search autosuggest events into analytics calls. Each handler writes a debug log line and
 * then calls SearchTrackingHelper.trackAutoSuggestion with an action label ("begin_search",
 * "clear", "tap", "cancel" or "search"), the query and the search id. Tap and search first hand
 * off to the inherited navigation and then record the event. Finishing an action empties the query
 * held by queryCallback, and loading state goes straight to the edit-text loader.
 */
package com.application.zomato.search.nitrosearchsuggestions.actions

import android.app.Activity
import android.os.Bundle
import com.application.zomato.search.nitrosearchsuggestions.viewmodel.SearchSuggestionsRecyclerActivity
import com.application.zomato.search.nitrosearchsuggestions.model.data.api.SearchSuggestionItem
import com.library.zomato.ordering.nitro.home.searchV2.tracking.SearchTrackingHelper
import com.zomato.commons.logging.Logger

class SearchAutoSuggestTracker(
    activity: Activity,
    private val searchEditTextLoader: SearchTrackingListener,
    private val queryCallback: SearchQueryCallback?
) : SearchSuggestionNavigator(activity), SearchSuggestionsRecyclerActivity.SuggestionsEventListener {

    override fun onSearchTriggered(query: String, searchId: String) {
        Logger.log("tracking_test", "new search id generated")
        // Position 0 and empty query id and type mark events that are not tied to a particular
        // suggestion.
        SearchTrackingHelper.trackAutoSuggestion(
            query, "begin_search", 0, "", "", searchId, "consumer_autosuggest"
        )
    }

    override fun onSearchCleared(longestSearchQuery: String, searchId: String) {
        Logger.log("tracking_test", "clear event longest string = $longestSearchQuery")
        SearchTrackingHelper.trackAutoSuggestion(
            longestSearchQuery, "clear", 0, "", "", searchId, "consumer_autosuggest"
        )
    }

    override fun onSuggestionTapped(searchSuggestion: SearchSuggestionItem, position: Int, searchQuery: String, searchId: String) {
        // The inherited handling runs before tracking; the tracked query is the typed text passed
        // in, not the suggestion's own text.
        super.onSuggestionTapped(searchSuggestion, position, searchQuery, searchId)
        Logger.log("tracking_test", "action tap")
        SearchTrackingHelper.trackAutoSuggestion(
            searchQuery, "tap", position, searchSuggestion.queryId, searchSuggestion.queryType, searchId, "consumer_autosuggest"
        )
    }

    fun trackCancel(query: String, searchId: String) {
        Logger.log("tracking_test", "close event")
        SearchTrackingHelper.trackAutoSuggestion(query, "cancel", 0, "", "", searchId, "consumer_autosuggest")
    }

    fun trackSearch(triggerIdentifier: String, queryString: String, searchId: String, bundle: Bundle?) {
        // Navigates with no suggestion item, then clears the callback's query; the tracked
        // queryString is a parameter, so clearing it does not change what is logged.
        super.navigateToSearch(triggerIdentifier, null, queryString, searchId, bundle)
        Logger.log("tracking_test", "action search")
        onActionCompleted()
        SearchTrackingHelper.trackAutoSuggestion(queryString, "search", 0, "", "", searchId, "consumer_autosuggest")
    }

    override fun onActionCompleted() {
        super.onActionCompleted()
        // With no callback, nothing is reset.
        queryCallback?.query = ""
    }

    override fun setLoading(isLoading: Boolean) {
        searchEditTextLoader.setLoading(isLoading)
    }
}

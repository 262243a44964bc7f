package com.application.zomato.search.nitrosearchsuggestions.model.presenter

import com.application.zomato.search.nitrosearchsuggestions.model.data.api.SearchSuggestionItem

/** What the suggestions presenter tells its view. */
interface SuggestionsViewCallback {
    fun onLoadingStarted()
    fun showSuggestions(searchQuery: String, searchSuggestionsListItems: List<SearchSuggestionItem>)
    fun onLoadingFinished()
    /** A new search began with this text, under a new search id. */
    fun onSearchRequested(query: CharSequence, searchId: String)
}

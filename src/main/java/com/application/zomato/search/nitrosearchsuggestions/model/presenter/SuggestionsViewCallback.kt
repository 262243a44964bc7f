package com.application.zomato.search.nitrosearchsuggestions.model.presenter

import com.application.zomato.data.Restaurant2
import com.application.zomato.search.nitrosearchsuggestions.model.data.api.SearchSuggestionItem
import com.application.zomato.search.nitrosearchsuggestions.model.data.ui.PreSearchTileItem

/** What the suggestions presenter tells its view. */
interface SuggestionsViewCallback {
    fun onLoadingStarted()
    fun showSuggestions(searchQuery: String, searchSuggestionsListItems: List<SearchSuggestionItem>)
    fun onLoadingFinished()
    /** For an empty box: the pre-search tiles, then the restaurants viewed lately. */
    fun showPreSearch(tiles: List<PreSearchTileItem>, restaurants: List<Restaurant2>)
    /** A new search began with this text, under a new search id. */
    fun onSearchRequested(query: CharSequence, searchId: String)
}

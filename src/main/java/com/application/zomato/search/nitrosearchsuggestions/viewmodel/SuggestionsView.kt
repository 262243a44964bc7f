/*
 * Callbacks the suggestions screen sends outward when a restaurant, suggestion or pre-search tile
 * is picked, or when the query changes; SearchSuggestionsRecyclerActivity fires the first three
 * from adapter clicks.
 */
package com.application.zomato.search.nitrosearchsuggestions.viewmodel

import com.application.zomato.data.Restaurant2
import com.application.zomato.search.nitrosearchsuggestions.model.data.api.SearchSuggestionItem
import com.application.zomato.search.nitrosearchsuggestions.model.data.ui.PreSearchTileItem

interface SuggestionsView {
    fun onRestaurantSelected(restaurant: Restaurant2)
    fun onSuggestionTapped(searchSuggestion: SearchSuggestionItem, position: Int, searchQuery: String, searchId: String)
    fun onPreSearchTileTapped(tile: PreSearchTileItem)
    fun onQueryChanged(query: String?)
}

package com.application.zomato.search.nitrosearchsuggestions.model.data.ui

import com.application.zomato.search.nitrosearchsuggestions.model.data.api.SearchSuggestionItem
import com.zomato.ui.android.mvvm.recyclerview.RecyclerViewData

/** A row of the suggestion list: a suggestion for the query, at its 1-based position. */
class SuggestionTileItem(
    val searchQuery: String,
    val suggestion: SearchSuggestionItem,
    val position: Int
) : RecyclerViewData {

    var showTopDivider = false
    var showBottomDivider = false

    override fun getType(): Int = TYPE

    companion object {
        const val TYPE = 1
    }
}

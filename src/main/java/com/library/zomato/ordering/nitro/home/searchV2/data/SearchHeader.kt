package com.library.zomato.ordering.nitro.home.searchV2.data

import com.library.zomato.ordering.nitro.home.searchV2.db.SEARCH_TYPE_HEADER
import com.library.zomato.ordering.nitro.home.searchV2.db.SearchResults

/** A section title row; showSeparator draws a line above it when sections precede it. */
class SearchHeader(
    val text: String,
    val query: String,
    val tagLine: String?,
    val tagLineColor: String?,
    val showSeparator: Boolean
) : SearchResults {
    override fun getSearchResultType(): Int = SEARCH_TYPE_HEADER
}

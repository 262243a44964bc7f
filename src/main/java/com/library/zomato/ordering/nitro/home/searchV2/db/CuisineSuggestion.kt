package com.library.zomato.ordering.nitro.home.searchV2.db

/** A cuisine result: its deeplink, name, count of restaurants and image, for the searched query. */
class CuisineSuggestion(
    val link: String,
    val name: String,
    val count: String,
    val image: String,
    val query: String,
    val id: Int
) : SearchResults {
    override fun getSearchResultType(): Int = SEARCH_TYPE_CUISINE
}

package com.library.zomato.ordering.nitro.home.searchV2.db

/** The row of popular cuisine tiles. */
class PopularCuisine : SearchResults {
    override fun getSearchResultType(): Int = SEARCH_TYPE_POPULAR_CUISINE
}

package com.library.zomato.ordering.nitro.home.searchV2.db

/**
 * A dish result. The row that shows the dishes of a search is one DishesSuggestion made from the
 * query alone, whose dishList holds a DishesSuggestion for each dish.
 */
class DishesSuggestion(
    val link: String,
    val name: String,
    val searchTitle: String
) : SearchResults {

    val dishList: ArrayList<DishesSuggestion> = arrayListOf()

    constructor(searchTitle: String) : this("", "", searchTitle)

    override fun getSearchResultType(): Int = SEARCH_TYPE_DISH
}

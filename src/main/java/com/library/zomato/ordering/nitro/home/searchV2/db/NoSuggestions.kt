/*
 * Carries the "no results" row that search shows when nothing matches. The error message defaults
 * to a string resource, and the row reports SEARCH_TYPE_NO_RESULTS as its view type.
 */
package com.library.zomato.ordering.nitro.home.searchV2.db

import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.R
import com.zomato.commons.helpers.ResourceUtils


data class NoSuggestions(@SerializedName("errorMessage") val errorMessage: String = ResourceUtils.getString(R.string.order_search_no_results_found),
                         @SerializedName("searchTitle") val searchTitle: String): SearchResults {
    override fun getSearchResultType(): Int {
        return SEARCH_TYPE_NO_RESULTS
    }
}

package com.library.zomato.ordering.nitro.home.searchV2.tracking

/** What a search repository reports after storing a response. */
interface SearchRepositoryTracker {
    fun trackNoResultsShown(resultCount: Int, searchQuery: String)
    fun trackResultsShown(resultCount: Int, searchQuery: String)
}

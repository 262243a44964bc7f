package com.application.zomato.search.v2.view.results

/** What the results screen's booking bar, filter button and retry do. */
interface SearchResultsActions {
    val bookingVisibility: Int
    val guestSummary: CharSequence
    fun onSearchRetry()
    fun onFilterClicked()
}

/*
 * Keys of the results screen's extras, read by SearchViewModel.from, and the SEARCH_TYPE value.
 */
package com.application.zomato.search.v2.constants

/** Extras of the search results screen. */
object SearchConstants {
    const val SEARCH_TYPE = "restaurant_search"
    const val SUGGESTION_KEY = "search_suggestion"
    const val HEADER_KEY = "search_header"
    const val QUERY_KEY = "search_query"
    const val COLLECTION_KEY = "collection_id"
    /**
     * Read with getInt, defaulting to the app's city id.
     */
    const val CITY_KEY = "city_id"
    const val TABLE_FINDER_KEY = "table_finder_data"
}

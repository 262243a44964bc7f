/*
 * Defines two sets of search type constants. The integer constants are the view types that
 * SearchResults implementations return from getSearchResultType; for example, NoSuggestions
 * returns 6. The string constants are the type values in server responses, and Suggestions stores
 * them in its type field.
 */
package com.library.zomato.ordering.nitro.home.searchV2.db

//Search Types

const val SEARCH_TYPE_REST = 1

const val SEARCH_TYPE_CUISINE = 2

const val SEARCH_TYPE_DISH = 3

const val SEARCH_TYPE_FOOTER = 4

const val SEARCH_TYPE_HEADER = 5

const val SEARCH_TYPE_NO_RESULTS = 6

const val SEARCH_TYPE_REST_TAKE_AWAY = 7

const val SEARCH_TYPE_POPULAR_CUISINE = 8

const val SEARCH_TYPE_DEFAULT = 9

const val SEARCH_TYPE_DEFAULT_HEADER = 10

const val SEARCH_TYPE_DEFAULT_RECENT = 11



//Response Search Types

const val RESPONSE_SEARCH_TYPE_REST = "restaurant"

const val RESPONSE_SEARCH_TYPE_CUISINE = "cuisine"

/**
 * Suggestions.entityType maps this value to RESPONSE_SEARCH_TYPE_DISH_LOCAL; it does not pass it
 * through.
 */
const val RESPONSE_SEARCH_TYPE_DISH = "o2_dish"

const val RESPONSE_SEARCH_TYPE_FOOTER = "search_footer"

const val RESPONSE_SEARCH_TYPE_HEADER = "search_header"

const val RESPONSE_SEARCH_TYPE_REST_TAKE_AWAY = "restaurant_takeaway"

const val RESPONSE_SEARCH_TYPE_DEFAULT_HEADER = "default_header"

const val RESPONSE_SEARCH_TYPE_DEFAULT_RECENT_SEARCHES = "RECENT_SEARCHES"

const val RESPONSE_SEARCH_TYPE_DEFAULT = "POPULAR_SEARCHES"

/**
 * Only entityType returns this value, in place of "o2_dish".
 */
const val RESPONSE_SEARCH_TYPE_DISH_LOCAL = "DISH"

const val RESPONSE_SEARCH_TYPE_NO_RESULTS = "no_results"

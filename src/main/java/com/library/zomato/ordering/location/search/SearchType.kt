package com.library.zomato.ordering.location.search

/** What the location search screen searches for. */
enum class SearchType {
    DEFAULT
}

package com.library.zomato.ordering.location.search

import java.io.Serializable

/** How the location search screen is opened; handed to it as an Intent extra. */
data class LocationSearchActivityStarterConfig(
    val searchType: SearchType = SearchType.DEFAULT,
    val searchMode: Boolean = false,
    val showCurrentLocation: Boolean = false,
    val showSavedAddresses: Boolean = false,
    val returnResult: Boolean = false,
    val hint: String? = null,
    val title: String? = null,
    val resId: Int? = null,
    val sourceId: Int? = null,
    val source: String? = null
) : Serializable

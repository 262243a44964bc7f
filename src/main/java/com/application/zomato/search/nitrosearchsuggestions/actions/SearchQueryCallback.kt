package com.application.zomato.search.nitrosearchsuggestions.actions

/**
 * The screen that opens search for a page; the source names the page that asks.
 */
interface SearchQueryCallback {
    fun onCallback(source: String)
}

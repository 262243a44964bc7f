package com.application.zomato.search.nitrosearchsuggestions.actions

/**
 * The screen that opens search for a page; the source names the page that asks. It may hold the
 * query typed so far, which is reset after each completed search action.
 */
interface SearchQueryCallback {
    var query: String
        get() = ""
        set(value) {}

    fun onCallback(source: String) {}

    fun setSearchSource(identifier: String) {}
}

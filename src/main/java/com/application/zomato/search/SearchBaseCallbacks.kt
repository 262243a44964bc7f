package com.application.zomato.search

/** What every search screen does for its view model. */
interface SearchBaseCallbacks {
    fun setTitle(title: String)
}

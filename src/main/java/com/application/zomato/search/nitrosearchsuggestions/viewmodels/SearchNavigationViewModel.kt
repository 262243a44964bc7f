package com.application.zomato.search.nitrosearchsuggestions.viewmodels

/** Navigation out of the search screens. */
class SearchNavigationViewModel {

    /** Where the search screens' navigation goes. */
    interface SearchNavigationListener
}

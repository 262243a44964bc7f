package com.application.zomato.search.nitrosearchsuggestions.actions

/** Told when suggestions start and stop loading and when search opens or closes. */
interface SearchTrackingListener {
    fun setLoading(isLoading: Boolean) {}
    fun onSearchStateChanged(isActive: Boolean) {}
}

/*
 * Wraps one SuggestionSection for a list row: setItem stores it and calls notifyChange so bindings
 * refresh, the getters read query id and type from its details, and notifySelected forwards the
 * stored section to the listener.
 */
package com.application.zomato.search.nitrosearchsuggestions.viewmodel

import com.application.zomato.search.nitrosearchsuggestions.model.data.api.SuggestionSection
import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel

class SearchSuggestionViewModel(
    private val listener: SuggestionSelectionListener?
) : ItemViewModel() {

    /**
     * Data
     */
    private var currentSuggestion: SuggestionSection? = null

    override fun setItem(item: Any?) {
        // A null item is accepted; a non-null object of another type fails the cast.
        setSuggestion(item as SuggestionSection?)
    }

    fun setSuggestion(suggestion: SuggestionSection?) {
        currentSuggestion = suggestion
        notifyChange()
    }

    val queryId: String?
        get() = currentSuggestion?.details?.queryId

    val queryType: String?
        get() = currentSuggestion?.details?.queryType

    /**
     * Notifications
     */
    fun notifySelected() {
        // Nothing is sent while no suggestion is set or there is no listener.
        currentSuggestion?.let { listener?.onSuggestionSelected(it) }
    }


    /**
     * Listener for notifying of selection
     */
    interface SuggestionSelectionListener {
        fun onSuggestionSelected(suggestion: SuggestionSection)
    }
}

/*
 * Chooses one of three view holders by view type and relays their taps to one listener. Suggestion
 * rows report the position their tile already carries. Suggestion sections report their index in
 * data plus one. Pre-search rows are wired straight to the outer listener. The most recently
 * constructed adapter is remembered so that clear() can empty it from anywhere.
 */
package com.application.zomato.search.nitrosearchsuggestions.model.adapter

import android.view.ViewGroup
import com.application.zomato.data.Restaurant2
import com.application.zomato.search.nitrosearchsuggestions.actions.PreSearchRowViewHolder
import com.application.zomato.search.nitrosearchsuggestions.actions.SearchSuggestionViewHolder
import com.application.zomato.search.nitrosearchsuggestions.actions.SearchTileViewHolder
import com.application.zomato.search.nitrosearchsuggestions.model.data.api.SearchSuggestionItem
import com.application.zomato.search.nitrosearchsuggestions.model.data.api.SuggestionSection
import com.application.zomato.search.nitrosearchsuggestions.model.data.ui.PreSearchTileItem
import com.application.zomato.search.nitrosearchsuggestions.model.data.ui.RecentRestaurantItem
import com.application.zomato.search.nitrosearchsuggestions.model.data.ui.SuggestionTileItem
import com.application.zomato.search.nitrosearchsuggestions.viewmodel.SearchSuggestionViewModel
import com.application.zomato.search.nitrosearchsuggestions.viewmodels.SearchSuggestionItemViewModel
import com.zomato.ui.android.mvvm.recyclerview.BindingViewHolder
import com.zomato.ui.android.mvvm.recyclerview.RecyclerViewAdapter
import java.lang.ref.WeakReference

/**
 * The suggestion list: suggestion rows and suggestion tiles, whose tap reaches the listener as the
 * suggestion with its 1-based position; for an empty box, pre-search tiles and recently viewed
 * restaurants, whose tap reaches it as the tile or the restaurant.
 */
class SuggestionsAdapter(private val listener: SuggestionsAdapterListener?) : RecyclerViewAdapter(),
    SearchSuggestionItemViewModel.SuggestionItemListener, SearchSuggestionViewModel.SuggestionSelectionListener {

    init {
        // Each new adapter replaces the previous one, so clear() reaches only the latest.
        current = WeakReference(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> =
        when (viewType) {
            // Section tiles report back to this adapter, which adds the position.
            SuggestionSection.TYPE -> SearchTileViewHolder.create(parent, this)
            // Pre-search tiles and recent restaurants skip the adapter and call the outer listener
            // directly.
            PreSearchTileItem.TYPE, RecentRestaurantItem.TYPE -> PreSearchRowViewHolder.create(parent, listener)
            else -> SearchSuggestionViewHolder.create(parent, this)
        }

    override fun onSuggestionItemClicked(tile: SuggestionTileItem) {
        // The position is the one stored in the tile when it was built, not its index in data.
        listener?.onSuggestionClicked(tile.suggestion, tile.position)
    }

    override fun onSuggestionSelected(suggestion: SuggestionSection) {
        // For example, a section at index 2 reports position 3. A section missing from data gives
        // indexOf -1 and so position 0. A section without details reports nothing.
        suggestion.details?.let { listener?.onSuggestionClicked(it, data.indexOf(suggestion) + 1) }
    }

    interface SuggestionsAdapterListener {
        fun onPreSearchTileClicked(genericPreSearchTileItem: PreSearchTileItem)
        fun onRestaurantClicked(restaurant: Restaurant2)
        fun onSuggestionClicked(searchSuggestion: SearchSuggestionItem, position: Int)
    }

    companion object {
        /**
         * A weak reference, so the adapter can still be collected; clear() then does nothing.
         */
        private var current: WeakReference<SuggestionsAdapter>? = null

        /** Empties the suggestion list on screen. */
        @JvmStatic
        fun clear() {
            // Replaces the data with an empty list on the remembered adapter, if it is still
            // reachable.
            current?.get()?.data = emptyList()
        }
    }
}

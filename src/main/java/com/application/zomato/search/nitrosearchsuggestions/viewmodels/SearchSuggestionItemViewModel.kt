/*
 * Exposes one suggestion tile to a data-bound row: setItem stores the tile and tells observers,
 * and each text and visibility is then read fresh from it, so a missing tile or suggestion shows
 * empty texts and hidden dividers. A tap reaches the listener with the tile only when both exist.
 */
package com.application.zomato.search.nitrosearchsuggestions.viewmodels

import android.view.View
import com.application.zomato.search.nitrosearchsuggestions.model.data.ui.SuggestionTileItem
import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel

/** The view model of a suggestion row: its texts, its dividers and its tap. */
class SearchSuggestionItemViewModel(private val listener: SuggestionItemListener?) : ItemViewModel() {

    private var tile: SuggestionTileItem? = null

    override fun setItem(item: Any?) {
        // Takes null or a SuggestionTileItem; any other type fails the cast.
        tile = item as SuggestionTileItem?
        notifyChange()
    }

    val title: String
        get() = tile?.suggestion?.title ?: ""

    val subtitle: String
        get() = tile?.suggestion?.subtitle ?: ""

    /**
     * Both a null and an empty subtitle hide the line.
     */
    val subtitleVisibility: Int
        get() = if (subtitle.isEmpty()) View.GONE else View.VISIBLE

    val topDividerVisibility: Int
        get() = if (tile?.showTopDivider == true) View.VISIBLE else View.GONE

    val bottomDividerVisibility: Int
        get() = if (tile?.showBottomDivider == true) View.VISIBLE else View.GONE

    fun onClick() {
        tile?.let { listener?.onSuggestionItemClicked(it) }
    }

    interface SuggestionItemListener {
        fun onSuggestionItemClicked(tile: SuggestionTileItem)
    }
}

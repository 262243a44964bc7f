/*
 * Binds a one-line row from a Suggestions: a cuisine's name and count, or the no-results message
 * when there is no cuisine. When built with callbacks, a tap on a cuisine row does three things in
 * order: it logs a "tap" auto-suggest payload, opens the cuisine's link, and stores the row as a
 * recent search. The callback-less build never gets a listener.
 */
package com.library.zomato.ordering.nitro.home.searchV2.view.viewholders

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.nitro.home.searchV2.data.DefaultSearch
import com.library.zomato.ordering.nitro.home.searchV2.db.Suggestions
import com.library.zomato.ordering.nitro.home.searchV2.tracking.SearchTrackingHelper
import com.zomato.ui.android.utils.PositionHelper

/**
 * A one-line row: a cuisine result (name and count; a tap opens it and stores it as a recent
 * search) or, built without callbacks, the no-results message. The line under the row shows unless
 * the row is the last of its section.
 */
class SimpleTextViewHolder private constructor(
    view: View,
    private val triggerDeeplink: ((String, String) -> Boolean)?,
    private val getCurrentSearchId: (() -> String)?,
    private val getSearchType: (() -> String)?,
    private val saveToDb: ((DefaultSearch) -> Unit)?
) : RecyclerView.ViewHolder(view) {
    private val title: TextView = view.findViewById(R.id.search_simple_text_title)
    private val subtitle: TextView = view.findViewById(R.id.search_simple_text_subtitle)
    private val separator: View = view.findViewById(R.id.search_simple_text_separator)

    fun bind(suggestions: Suggestions, position: PositionHelper.Position) {
        val cuisine = suggestions.cuisineSuggestion
        // With neither a cuisine nor a no-results message, the title is set to null and shows
        // empty.
        title.text = cuisine?.name ?: suggestions.noResults?.errorMessage
        subtitle.text = cuisine?.count
        subtitle.visibility = if (cuisine == null) View.GONE else View.VISIBLE
        // FIRST_AND_LAST is a lone row, which is also last, so it gets no line.
        separator.visibility = if (position == PositionHelper.Position.LAST || position == PositionHelper.Position.FIRST_AND_LAST) View.GONE else View.VISIBLE
        // Clears any listener left from an earlier bind of this recycled holder; the no-results
        // build always lands here because its triggerDeeplink is null.
        if (cuisine == null || triggerDeeplink == null) {
            itemView.setOnClickListener(null)
            return
        }
        itemView.setOnClickListener {
            // The id callbacks are non-null whenever triggerDeeplink is, because the create that
            // takes callbacks requires all of them; the rank is the row's processedRank.
            SearchTrackingHelper.sendAutoSuggestionLog(SearchTrackingHelper.getJumboPayload(cuisine.query, "tap",
                suggestions.processedRank, cuisine.id.toString(), "cuisine", getCurrentSearchId!!(), getSearchType!!()))
            triggerDeeplink.invoke(cuisine.link, cuisine.name)
            // The deeplink's Boolean result is not read, so the row is saved whatever it returns.
            saveToDb?.invoke(DefaultSearch(suggestions))
        }
    }

    companion object {
        fun create(parent: ViewGroup, triggerDeeplink: (String, String) -> Boolean, currentSearchId: () -> String,
                   searchType: () -> String, saveToDb: (DefaultSearch) -> Unit) =
            SimpleTextViewHolder(inflate(parent), triggerDeeplink, currentSearchId, searchType, saveToDb)

        fun create(parent: ViewGroup) = SimpleTextViewHolder(inflate(parent), null, null, null, null)

        private fun inflate(parent: ViewGroup) =
            LayoutInflater.from(parent.context).inflate(R.layout.item_search_simple_text, parent, false)
    }
}

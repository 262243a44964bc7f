/*
 * Binds one dish suggestion into a card that is 32% of the screen wide with rounded corners, and
 * wires up its tap. The holder gets its behaviour from callbacks passed through create() or the
 * secondary constructor: the deeplink trigger, the current search id supplier and the
 * save-to-database sink. On a tap, the listener set in bind logs an autosuggest event and a
 * dish-click event, fires the deeplink, and then stores the suggestion as a recent search. The
 * callback fields are lateinit, so a holder built only through the primary constructor throws on
 * its first tap.
 */
package com.library.zomato.ordering.nitro.home.searchV2.view.viewholders

import android.graphics.Outline
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import com.library.zomato.ordering.R
import com.library.zomato.ordering.nitro.home.searchV2.data.DefaultSearch
import com.library.zomato.ordering.nitro.home.searchV2.db.DishesSuggestion
import com.library.zomato.ordering.nitro.home.searchV2.db.SearchResults
import com.library.zomato.ordering.nitro.home.searchV2.db.Suggestions
import com.library.zomato.ordering.nitro.home.searchV2.tracking.SearchTrackingHelper
import com.library.zomato.ordering.utils.TrackerHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView
import com.zomato.ui.android.utils.ViewUtils

class NewSingleDishViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    private val dishName: NitroTextView = view.findViewById(R.id.dish_name) as NitroTextView

    /**
     * Called with the suggestion's link first and its name second.
     */
    lateinit var triggerDeeplink: (String, String) -> Boolean
    private lateinit var getCurrentSearchId: () -> String
    private lateinit var searchType: () -> String
    lateinit var saveToDb: (DefaultSearch) -> Unit

    /**
     * Fills every lateinit callback before any bind can run; create() goes through here.
     */
    constructor(
        view: View,
        triggerDeeplink: (String, String) -> Boolean,
        currentSearchId: () -> String,
        searchType: () -> String,
        saveToDb: (DefaultSearch) -> Unit
    ) : this(view) {
        this.triggerDeeplink = triggerDeeplink
        this.getCurrentSearchId = currentSearchId
        this.searchType = searchType
        this.saveToDb = saveToDb
    }

    fun bind(dishesSuggestion: DishesSuggestion?) {
        // The listener captures this call's dishesSuggestion, so each rebind replaces it with one
        // for the new item.
        view.setOnClickListener {
            // The payload position is one-based: the first item (adapterPosition 0) is logged as
            // 1, while the click tracker below receives the raw 0.
            SearchTrackingHelper
                .sendAutoSuggestionLog(
                    SearchTrackingHelper.getJumboPayload(
                        dishesSuggestion?.searchTitle ?: "",
                        "tap",
                        adapterPosition + 1,
                        dishesSuggestion?.name ?: "",
                        "dish",
                        getCurrentSearchId.invoke(),
                        "o2_autosuggest"
                    )
                )
            TrackerHelper.trackSearchDishClicked(
                dishesSuggestion?.name ?: "",
                dishesSuggestion?.searchTitle ?: "",
                adapterPosition
            )
            // A null suggestion still logs and triggers with empty strings, but the let block
            // below skips the database save.
            triggerDeeplink.invoke(dishesSuggestion?.link ?: "", dishesSuggestion?.name ?: "")
            dishesSuggestion?.let { searchResults ->
                saveToDb.invoke(
                    DefaultSearch(
                        Suggestions(searchResults.name, searchResults as SearchResults, 0, 0)
                    )
                )
            }
        }
        dishName.setText(dishesSuggestion?.name ?: "")
        // The outline rounds the corners by the fourdp dimension, and setting clipToOutline at the
        // end makes the card clip to it.
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, ResourceUtils.getDimension(R.dimen.fourdp))
            }
        }
        val layoutParams = view.layoutParams
        // For example, a 1080 px wide screen gives 1080 × 0.32 = 345.6, which is truncated to 345
        // px.
        layoutParams.width = (ViewUtils.getScreenWidth() * 0.32).toInt()
        view.layoutParams = layoutParams
        view.clipToOutline = true
    }

    companion object {
        fun create(
            parent: ViewGroup,
            triggerDeeplink: (String, String) -> Boolean,
            currentSearchId: () -> String,
            searchType: () -> String,
            saveToDb: (DefaultSearch) -> Unit
        ): NewSingleDishViewHolder {
            // The view is inflated with attachToRoot false because the RecyclerView attaches it
            // itself.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.new_search_dish_item, parent, false)
            return NewSingleDishViewHolder(
                view,
                triggerDeeplink,
                currentSearchId,
                searchType,
                saveToDb
            )
        }
    }
}

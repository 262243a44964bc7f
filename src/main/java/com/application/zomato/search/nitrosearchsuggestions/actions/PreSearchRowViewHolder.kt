/*
 * Binds the same inflated row for two item types, keyed by the item's class. The adapter creates
 * it through create() for the pre-search tile and recent restaurant view types.
 */
package com.application.zomato.search.nitrosearchsuggestions.actions

import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.ordering.R
import com.application.zomato.search.nitrosearchsuggestions.model.adapter.SuggestionsAdapter
import com.application.zomato.search.nitrosearchsuggestions.model.data.ui.PreSearchTileItem
import com.application.zomato.search.nitrosearchsuggestions.model.data.ui.RecentRestaurantItem
import com.zomato.ui.android.mvvm.recyclerview.BindingViewHolder

/**
 * Row of an empty box: a pre-search tile (its title) or a recently viewed restaurant (its name and
 * locality). A tap hands the tile or the restaurant to the listener.
 */
class PreSearchRowViewHolder(
    itemView: View,
    private val listener: SuggestionsAdapter.SuggestionsAdapterListener?
) : BindingViewHolder<ViewDataBinding>(itemView, null, null) {

    /**
     * Both views are looked up once and reused when the holder is recycled.
     */
    private val title: TextView = itemView.findViewById(R.id.presearch_title)
    private val subtitle: TextView = itemView.findViewById(R.id.presearch_subtitle)

    /**
     * Any other item type leaves the row with whatever text and click listener it was last bound
     * with.
     */
    override fun bind(item: Any?) {
        if (item is PreSearchTileItem) {
            title.text = item.title
            // Each branch sets the subtitle's visibility, since a recycled row may come from the
            // other type.
            subtitle.visibility = View.GONE
            // With no listener, a tap does nothing.
            itemView.setOnClickListener { listener?.onPreSearchTileClicked(item) }
        } else if (item is RecentRestaurantItem) {
            title.text = item.restaurant.name
            subtitle.text = item.restaurant.localityVerbose
            // A null or empty locality hides the subtitle instead of leaving a blank line.
            subtitle.visibility = if (subtitle.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            itemView.setOnClickListener { listener?.onRestaurantClicked(item.restaurant) }
        }
    }

    companion object {
        /**
         * Lets Java callers use create as a static method.
         */
        @JvmStatic
        fun create(parent: ViewGroup, listener: SuggestionsAdapter.SuggestionsAdapterListener?) = PreSearchRowViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.search_presearch_row, parent, false), listener
        )
    }
}

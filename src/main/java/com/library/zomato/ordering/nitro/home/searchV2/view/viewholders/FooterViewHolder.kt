/*
 * Binds the "see more" row: the text comes from the Suggestions' footer, and a tap only calls the
 * owner's load-more function, which does the loading itself.
 */
package com.library.zomato.ordering.nitro.home.searchV2.view.viewholders

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.nitro.home.searchV2.db.Suggestions

/** The "see more" row under the restaurants; a tap loads more restaurants. */
class FooterViewHolder(view: View, private val manualLoadMore: () -> Unit) : RecyclerView.ViewHolder(view) {
    private val text: TextView = view.findViewById(R.id.search_footer_text)

    fun bind(suggestions: Suggestions) {
        // A null footer leaves the text empty.
        text.text = suggestions.footer?.text
        // The listener is set again on each bind, but it always calls the function given at
        // construction.
        itemView.setOnClickListener { manualLoadMore() }
    }

    companion object {
        fun create(parent: ViewGroup, manualLoadMore: () -> Unit) = FooterViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_search_footer, parent, false), manualLoadMore)
    }
}

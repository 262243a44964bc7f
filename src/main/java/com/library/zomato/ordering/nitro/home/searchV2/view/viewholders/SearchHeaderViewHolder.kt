/*
 * Binds a section header row from a Suggestions' header: the title, a tag line hidden when empty
 * and coloured from the server or the layout, and a separator that the header switches on.
 */
package com.library.zomato.ordering.nitro.home.searchV2.view.viewholders

import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.nitro.home.searchV2.db.Suggestions
import com.zomato.ui.android.utils.ColorUtils

/** A section title with its optional tag line, and a line above it when a section precedes it. */
class SearchHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val title: TextView = view.findViewById(R.id.search_header_title)
    private val tagLine: TextView = view.findViewById(R.id.search_header_tag_line)
    /**
     * Read at construction, before any bind changes it, so a recycled row can go back to the
     * layout's colours.
     */
    private val defaultTagLineColors = tagLine.textColors
    private val separator: View = view.findViewById(R.id.search_header_separator)

    fun bind(suggestions: Suggestions) {
        val header = suggestions.header
        title.text = header?.text
        tagLine.text = header?.tagLine
        tagLine.visibility = if (TextUtils.isEmpty(header?.tagLine)) View.GONE else View.VISIBLE
        // Both branches set a colour, so a row recycled from a header with a server colour doesn't
        // keep that colour.
        if (!TextUtils.isEmpty(header?.tagLineColor)) tagLine.setTextColor(ColorUtils.parseColor(header?.tagLineColor))
        else tagLine.setTextColor(defaultTagLineColors)
        // Only an explicit true shows the line; a null header or flag hides it.
        separator.visibility = if (header?.showSeparator == true) View.VISIBLE else View.GONE
    }

    companion object {
        fun create(parent: ViewGroup) = SearchHeaderViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_search_header, parent, false))
    }
}

/*
 * Binds one header row of the default search list: it sets the title text and colour, shows the
 * top separator only for a recent-searches header, and draws an optional icon glyph. create
 * inflates the header layout without attaching it to the parent.
 */
package com.library.zomato.ordering.nitro.home.searchV2.view.viewholders

import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.library.zomato.ordering.R
import com.library.zomato.ordering.nitro.home.searchV2.data.DefaultSearch
import com.zomato.ui.android.IconFonts.IconFont
import com.zomato.ui.android.SeparatorNew.NitroZSeparator
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView
import com.zomato.ui.android.utils.ColorUtils

class DefaultSearchHeaderVH(view: View) : RecyclerView.ViewHolder(view) {
    private val text = view.findViewById(R.id.text) as NitroTextView
    private val icon = view.findViewById(R.id.icon) as IconFont
    private val separator: NitroZSeparator = view.findViewById(R.id.top_separator)

    fun bind(item: DefaultSearch) {
        text.text = item.titleText
        text.setTextColor(ColorUtils.parseColor(item.titleColor))
        // Any other type, or a RECENT_SEARCHES item that is not a header, hides the separator with
        // GONE so it takes no space.
        separator.visibility = if (item.type == "RECENT_SEARCHES" && item.isHeader) View.VISIBLE else View.GONE
        if (TextUtils.isEmpty(item.iconText).not()) {
            // iconText holds the icon's code point in hex
            icon.text = Integer.parseInt(item.iconText, 16).toChar().toString()
            icon.setTextColor(ColorUtils.parseColor(item.iconColor))
        } else icon.text = ""
    }

    companion object {
        fun create(parent: ViewGroup) = DefaultSearchHeaderVH(
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_search_default_header, parent, false))
    }
}

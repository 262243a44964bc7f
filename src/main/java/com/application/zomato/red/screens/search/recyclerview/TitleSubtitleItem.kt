/*
 * Holds an optional title and subtitle; type 100 makes ItemsAdapter build a
 * TitleSubtitleViewHolder.
 */
package com.application.zomato.red.screens.search.recyclerview

class TitleSubtitleItem(
        val title:String?,
        val subtitle:String?
) : SearchItem {
    override fun getType() = 100

}

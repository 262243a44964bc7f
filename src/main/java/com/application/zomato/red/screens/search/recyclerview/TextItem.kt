/*
 * Carries one optional text string; type 108 makes ItemsAdapter build a TextViewHolder.
 */
package com.application.zomato.red.screens.search.recyclerview

class TextItem(
        val text:String?
) : SearchItem {
    override fun getType() = 108
}

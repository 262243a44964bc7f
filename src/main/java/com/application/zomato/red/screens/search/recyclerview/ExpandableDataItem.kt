/*
 * Wraps one FaqItem with a mutable expanded flag that starts collapsed; type 103 selects
 * ExpandableDataViewHolder.
 */
package com.application.zomato.red.screens.search.recyclerview

import com.application.zomato.red.data.FaqItem

class ExpandableDataItem(
        val data:FaqItem,
        var expanded: Boolean = false
) : SearchItem {
    override fun getType() = 103
}

/*
 * Exposes an extra info item's title, tags and description to its layout.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodels

import com.zomato.restaurantkit.newRestaurant.rows.ExtraInfoItem
import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel

class HighlightsViewModel() : ItemViewModel() {
    private var item: ExtraInfoItem? = null

    override fun setItem(item: Any?) {
        this.item = item as ExtraInfoItem?
        notifyChange()
    }

    fun getTitle() = item?.title

    /**
     * Joins tag titles with a spaced middle dot; a null title becomes an empty string, so [A,
     * null] reads "A · ".
     */
    fun getTags() = item?.tags?.joinToString(" · ") { it.title ?: "" }

    fun getDescription() = item?.description
}

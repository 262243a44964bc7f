/*
 * Holds the state of one action button row: text, icon, selection, enabled flag and colors. Its
 * type 1023 makes ItemsAdapter build an ActionButtonViewHolder.
 */
package com.application.zomato.red.screens.search.recyclerview

import com.library.zomato.ordering.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.mvvm.recyclerview.RecyclerViewItem

class ActionButtonItem(
        val text: String?,
        val icon: String?,
        var selected:Boolean,
        var subtext:String?,
        var enabled:Boolean = false,
        val backgroundColor:Int = ResourceUtils.getColor(R.color.sushi_color_dusty_grey),
        val textColor:Int = ResourceUtils.parseColor("green")
): RecyclerViewItem {
    override fun getType() = 1023
    /**
     * label is not a constructor parameter and starts as null, so it must be set after the item is
     * created.
     */
    var label:String? = null
}

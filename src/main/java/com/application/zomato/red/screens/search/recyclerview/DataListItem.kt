/*
 * Carries a list of PlanData and the index of the selected entry; type 106 makes ItemsAdapter
 * build a DataListViewHolder.
 */
package com.application.zomato.red.screens.search.recyclerview

import com.application.zomato.red.data.PlanData

class DataListItem(
        val items: List<PlanData>,
        var selectedIndex: Int
) : SearchItem {

    override fun getType() = 106

}

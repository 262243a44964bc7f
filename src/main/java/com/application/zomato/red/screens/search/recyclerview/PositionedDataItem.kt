/*
 * Holds one PlanData with an expanded flag and a fixed position value; type 105 selects
 * PositionedDataViewHolder.
 */
package com.application.zomato.red.screens.search.recyclerview

import com.application.zomato.red.data.PlanData

class PositionedDataItem(
        val data:PlanData,
        var expanded: Boolean,
        val position:Int
) : SearchItem {
    override fun getType() = 105
}

package com.library.zomato.ordering.nitro.tabbed.filter.recyclerview

import android.databinding.BaseObservable
import com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.data.AllFilterData

/**
 * A collapsed filter category: its name, and a chip with what is chosen in it. Tapping the row
 * opens the category's options; tapping the chip clears what is chosen.
 */
class FilterItemViewModel(@JvmField val data: AllFilterData, private val interaction: Interaction) : BaseObservable() {

    fun getSelectedVisibility(): Boolean = data.selected.isNotEmpty()

    fun getTextForSelection(): CharSequence = data.selected.joinToString(", ")

    fun clearSelectedData() {
        data.selected.clear()
        notifyChange()
        interaction.onSelectionChanged()
    }

    fun onCollapsedClick() = interaction.onCategoryClicked(data)

    interface Interaction {
        fun onCategoryClicked(data: AllFilterData)
        fun onSelectionChanged()
    }
}

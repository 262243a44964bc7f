package com.application.zomato.red.screens.search.recyclerview.viewmodels

import com.application.zomato.red.data.PlanData
import com.application.zomato.red.screens.search.recyclerview.DataListItem
import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel

/**
 * The plans to choose from; choosing one marks it in the item and hands it to the interaction.
 */
class DataListViewModel(private val interaction: Interaction?) : ItemViewModel() {

    var item: DataListItem? = null
        private set

    override fun setItem(item: Any?) {
        this.item = item as? DataListItem
        notifyChange()
    }

    fun onPlanSelected(index: Int) {
        val data = item ?: return
        if (index !in data.items.indices) return
        data.selectedIndex = index
        interaction?.onPlanClicked(data.items[index])
    }

    interface Interaction {
        fun onPlanClicked(plan: PlanData)
    }
}

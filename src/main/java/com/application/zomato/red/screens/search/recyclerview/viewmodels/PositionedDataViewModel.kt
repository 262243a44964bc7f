package com.application.zomato.red.screens.search.recyclerview.viewmodels

import com.application.zomato.red.data.PlanData
import com.application.zomato.red.screens.search.recyclerview.PositionedDataItem
import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel

/**
 * One plan shown at its place in the list: a tap expands its description and chooses the plan.
 */
class PositionedDataViewModel(private val interaction: Interaction?) : ItemViewModel() {

    var item: PositionedDataItem? = null
        private set

    val description: String?
        get() = if (item?.expanded == true) item?.data?.description else null

    override fun setItem(item: Any?) {
        this.item = item as? PositionedDataItem
        notifyChange()
    }

    fun onClick() {
        val data = item ?: return
        data.expanded = !data.expanded
        notifyChange()
        interaction?.onPlanClicked(data.data)
    }

    interface Interaction {
        fun onPlanClicked(plan: PlanData)
    }
}

package com.library.zomato.ordering.nitro.tabbed.filter

import android.databinding.BaseObservable
import android.view.View
import com.library.zomato.ordering.BR
import com.library.zomato.ordering.R
import com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.FilterDialogAdapter
import com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.FilterItemViewModel
import com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.data.AllFilterData
import com.zomato.commons.helpers.ResourceUtils

/**
 * The filter dialog: the categories, collapsed, each with what is chosen in it; tapping one shows
 * its options instead. Clear takes every choice out; Apply, enabled once the choice differs from
 * the one the dialog opened with, hands the categories on; Close goes back from a category's options
 * to the categories, and from the categories leaves.
 */
class FilterFragmentViewModel(
    private val categories: List<AllFilterData>,
    private val onApply: (List<AllFilterData>) -> Unit,
    private val onClose: () -> Unit
) : BaseObservable(), FilterItemViewModel.Interaction {

    private val openedWith = categories.map { ArrayList(it.selected) }
    private val categoryItems = categories.map { FilterItemViewModel(it, this) }

    val filterDialogAdapter = FilterDialogAdapter { onSelectionChanged() }
    val collapsedDialogAdapter = FilterDialogAdapter { onSelectionChanged() }
    val applyText: String = ResourceUtils.getString(R.string.filter_apply)
    val applyClickListener = View.OnClickListener { onApply(categories) }

    private var showCollapsed = true

    init {
        collapsedDialogAdapter.setItems(categoryItems)
    }

    fun getShowCollapsedRV(): Boolean = showCollapsed

    fun getClearVisibility(): Boolean = categories.any { it.selected.isNotEmpty() }

    fun getApplyEnabled(): Boolean = categories.indices.any { categories[it].selected.toSet() != openedWith[it].toSet() }

    override fun onCategoryClicked(data: AllFilterData) {
        filterDialogAdapter.setItems(data.options.map { FilterDialogAdapter.FilterOption(data, it) })
        showCollapsed = false
        notifyPropertyChanged(BR.showCollapsedRV)
    }

    override fun onSelectionChanged() {
        categoryItems.forEach { it.notifyChange() }
        notifyPropertyChanged(BR.clearVisibility)
        notifyPropertyChanged(BR.applyEnabled)
    }

    fun onClearClicked() {
        categories.forEach { it.selected.clear() }
        filterDialogAdapter.notifyDataSetChanged()
        onSelectionChanged()
    }

    fun onCloseClicked() {
        if (showCollapsed) {
            onClose()
        } else {
            showCollapsed = true
            notifyPropertyChanged(BR.showCollapsedRV)
        }
    }
}

/*
 * Holds the current ExpandableDataItem and derives the question and answer from it, the answer
 * being null unless the item's expanded flag is true. onClick flips that flag on the item itself,
 * so the state stays with the item across rebinding.
 */
package com.application.zomato.red.screens.search.recyclerview.viewmodels

import com.application.zomato.red.screens.search.recyclerview.ExpandableDataItem
import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel

/**
 * A question whose answer shows only while the item is expanded; a tap toggles it.
 */
class ExpandableDataViewModel(private val interaction: Interaction?) : ItemViewModel() {

    private var item: ExpandableDataItem? = null

    val question: String?
        get() = item?.data?.question

    val answer: String?
        get() = if (item?.expanded == true) item?.data?.answer else null

    override fun setItem(item: Any?) {
        this.item = item as? ExpandableDataItem
        notifyChange()
    }

    fun onClick() {
        val data = item ?: return
        data.expanded = !data.expanded
        notifyChange()
    }

    interface Interaction
}

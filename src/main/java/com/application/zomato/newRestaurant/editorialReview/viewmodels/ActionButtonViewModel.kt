package com.application.zomato.newRestaurant.editorialReview.viewmodels

import com.application.zomato.red.screens.search.recyclerview.ActionButtonItem
import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel

/**
 * A button that an enabled item toggles on tap; its text carries the subtext when there is one.
 */
class ActionButtonViewModel(private val interaction: Interaction?) : ItemViewModel() {

    var item: ActionButtonItem? = null
        private set

    val text: String?
        get() = item?.let { listOfNotNull(it.text, it.subtext).joinToString(" ") }

    override fun setItem(item: Any?) {
        this.item = item as? ActionButtonItem
        notifyChange()
    }

    fun onClick() {
        val data = item ?: return
        if (!data.enabled) return
        data.selected = !data.selected
        notifyChange()
    }

    interface Interaction
}

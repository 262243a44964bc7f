package com.zomato.ui.android.mvvm.viewmodel.items

/**
 * The view model of a generic row, which keeps the row's item.
 */
class GenericItemViewModel : RecyclerItemViewModel() {
    var item: Any? = null
        private set

    override fun setItem(item: Any?) {
        this.item = item
        notifyChange()
    }
}

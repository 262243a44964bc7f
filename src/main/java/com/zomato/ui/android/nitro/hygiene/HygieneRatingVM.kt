package com.zomato.ui.android.nitro.hygiene

import com.library.zomato.ordering.BR
import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel

/** The hygiene rating row: shows the row data it is given. */
class HygieneRatingVM : ItemViewModel() {

    var listItemRvData: ListItemRvData? = null
        private set

    override fun setItem(item: Any?) {
        listItemRvData = item as? ListItemRvData
        notifyPropertyChanged(BR.listItemRvData)
    }
}

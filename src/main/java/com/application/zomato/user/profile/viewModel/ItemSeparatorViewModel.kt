package com.application.zomato.user.profile.viewModel

import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel

/**
 * A separator line between rows; it shows no data.
 */
class ItemSeparatorViewModel : ItemViewModel() {

    override fun setItem(item: Any?) {
    }
}

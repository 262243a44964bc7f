package com.zomato.ui.android.mvvm.viewmodel.items

import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel

/**
 * The view model of a recycler row; the row's item is handed to setItem.
 */
abstract class RecyclerItemViewModel : ItemViewModel()

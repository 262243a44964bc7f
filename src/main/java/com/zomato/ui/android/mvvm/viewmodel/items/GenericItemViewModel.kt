package com.zomato.ui.android.mvvm.viewmodel.items

/**
 * The view model of a generic row; ItemViewModel keeps the row's item.
 */
class GenericItemViewModel : RecyclerItemViewModel()

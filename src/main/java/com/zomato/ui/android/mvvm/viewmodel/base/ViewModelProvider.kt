package com.zomato.ui.android.mvvm.viewmodel.base

/**
 * The screen's view model handed to the rows that share its state.
 */
interface ViewModelProvider

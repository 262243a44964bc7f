package com.application.zomato.red.screens.search.recyclerview

import com.zomato.ui.android.mvvm.recyclerview.RecyclerViewItem

/**
 * A row of the gold plan page list.
 */
interface SearchItem : RecyclerViewItem

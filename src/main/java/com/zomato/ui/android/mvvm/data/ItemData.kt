package com.zomato.ui.android.mvvm.data

import com.zomato.ui.android.mvvm.recyclerview.RecyclerItem

/**
 * A row that a presenter builds for its screen's list.
 */
interface ItemData : RecyclerItem

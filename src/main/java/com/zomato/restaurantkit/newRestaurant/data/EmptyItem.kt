package com.zomato.restaurantkit.newRestaurant.data

import com.zomato.ui.android.mvvm.data.ItemData

/**
 * A row of the restaurant page; the row's own type is its only contract.
 */
interface EmptyItem : ItemData

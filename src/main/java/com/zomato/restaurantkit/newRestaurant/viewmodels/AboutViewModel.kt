/*
 * Item view model for the about row: setItem casts and stores the item, then notifies bindings so
 * they re-read getText. A non-null item of another type makes the cast throw.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodels

import com.zomato.restaurantkit.newRestaurant.data.AboutTextItem
import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel

class AboutViewModel() : ItemViewModel() {
    private var item: AboutTextItem? = null

    override fun setItem(item: Any?) {
        this.item = item as AboutTextItem?
        notifyChange()
    }

    fun getText() = item?.text
}

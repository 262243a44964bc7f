/*
 * Backs the function booking row: setItem stores the item and notifies the bindings, the getters
 * feed its texts, and both the button's visibility and its click depend on the item's deeplink.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodels

import android.text.TextUtils
import android.view.View
import com.zomato.restaurantkit.newRestaurant.interfaces.RestaurantActionListener
import com.zomato.restaurantkit.newRestaurant.rows.FunctionBookingItem
import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel

/**
 * The function booking row; its button, shown when the booking has a link, opens that link.
 */
class FunctionBookingViewModel(private val listener: RestaurantActionListener?) : ItemViewModel() {
    private var item: FunctionBookingItem? = null

    override fun setItem(item: Any?) {
        this.item = item as FunctionBookingItem?
        notifyChange()
    }

    fun getTitle() = item?.title

    fun getDescription() = item?.description

    fun getButtonText() = item?.buttonText

    /**
     * TextUtils.isEmpty treats null and "" alike, so the button is gone when there is no item, no
     * link or an empty link.
     */
    fun getButtonVisibility() = if (TextUtils.isEmpty(item?.deeplink)) View.GONE else View.VISIBLE

    fun onButtonClicked() {
        item?.deeplink?.let { listener?.openDeeplink(it) }
    }
}

/*
 * Backs a section's closing button: setItem stores the button item and notifies the bindings, the
 * title and arrow are read from it, and a tap sends its button type to the listener.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodels

import android.view.View
import com.zomato.restaurantkit.newRestaurant.data.ButtonItem
import com.zomato.restaurantkit.newRestaurant.interfaces.RestaurantActionListener
import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel

/**
 * The button that closes a section; a tap hands the button's type to the listener.
 */
class SectionFooterViewModel(private val listener: RestaurantActionListener?) : ItemViewModel() {
    private var item: ButtonItem? = null

    override fun setItem(item: Any?) {
        this.item = item as ButtonItem?
        notifyChange()
    }

    fun getTitle() = item?.title

    /**
     * Only a showArrow of true shows the arrow; false or a missing item hides it.
     */
    fun getArrowVisibility() = if (item?.showArrow == true) View.VISIBLE else View.GONE

    fun onClick() {
        item?.let { listener?.onButtonClicked(it.buttonType) }
    }
}

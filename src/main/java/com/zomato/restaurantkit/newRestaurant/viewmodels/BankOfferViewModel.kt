package com.zomato.restaurantkit.newRestaurant.viewmodels

import com.zomato.restaurantkit.newRestaurant.data.RestaurantItem
import com.zomato.restaurantkit.newRestaurant.interfaces.RestaurantActionListener
import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel

/**
 * A bank offer; a tap opens the offer in the gallery, labelled with its section's title.
 */
class BankOfferViewModel(private val listener: RestaurantActionListener?) : ItemViewModel() {
    private var item: RestaurantItem? = null

    override fun setItem(item: Any?) {
        this.item = item as RestaurantItem?
        notifyChange()
    }

    fun getSectionTitle() = item?.sectionTitle

    fun getTitle() = item?.info?.title

    fun onClick() {
        val offer = item ?: return
        listener?.onSelectionChanged(arrayOf(offer.info.title ?: ""), 0, arrayOf(offer.sectionTitle ?: ""))
    }
}

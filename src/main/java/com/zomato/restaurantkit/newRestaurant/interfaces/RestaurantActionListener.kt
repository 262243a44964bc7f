package com.zomato.restaurantkit.newRestaurant.interfaces

import com.zomato.restaurantkit.newRestaurant.RestaurantTab
import com.zomato.restaurantkit.newRestaurant.adapter.MenuThumbAdapter
import com.zomato.restaurantkit.newRestaurant.data.ButtonType
import com.zomato.zdatakit.restaurantModals.MerchantPost

/**
 * Actions of the restaurant page's rows, handled by the screen.
 */
interface RestaurantActionListener : MenuThumbAdapter.ItemSelectionListener {
    fun openTab(title: String, tab: RestaurantTab)

    fun openMoreInfo()

    fun onButtonClicked(type: ButtonType)

    fun onMerchantPostClicked(post: MerchantPost)

    fun onPostPrimaryAction(action: String?, data: String?)

    fun onPostSecondaryAction(action: String?)

    /** A row's link (a booking, another outlet, the website) was tapped. */
    fun openDeeplink(deeplink: String)
}

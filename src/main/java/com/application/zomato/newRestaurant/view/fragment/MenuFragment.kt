/*
 * Backs a restaurant's menu page. It opens the MenuGallery activity with the given bundle and
 * reports button taps and menu item actions to JumboTracker.
 */
package com.application.zomato.newRestaurant.view.fragment

import android.content.Intent
import android.os.Bundle
import com.application.zomato.newRestaurant.view.MenuGallery
import com.zomato.commons.logging.jumbo.JumboEvent
import com.zomato.commons.logging.jumbo.JumboTracker
import com.zomato.restaurantkit.newRestaurant.view.RestaurantBaseFragment

class MenuFragment : RestaurantBaseFragment() {

    override fun openGallery(bundle: Bundle) {
        val intent = Intent(context, MenuGallery::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun trackButtonTap(subButton: String, buttonName: String) {
            // Every call is logged as a button tap on the menus page, with an empty fourth value.
            JumboTracker.trackAction(subButton, "menus_page", buttonName, "", "button_tap")
    }

    override fun trackMenuItem(action: String, position: Int) {
        val event = JumboEvent.builder()
            .setEventName("menu_res")
            .setValue1(action)

        // A position of -1 is sent as an empty third value; any other position, such as 3, is sent
        // as "3".
        JumboTracker.track(
            event.setValue2(restaurant.id.toString()).setValue3(if (position == -1) "" else position.toString()).build()
        )
    }

    companion object {

        fun createInstance(bundle: Bundle): RestaurantBaseFragment {
            val fragment = MenuFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}

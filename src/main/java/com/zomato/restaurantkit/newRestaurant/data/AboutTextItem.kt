/*
 * A page row holding one optional text, with row type 103.
 */
package com.zomato.restaurantkit.newRestaurant.data

class AboutTextItem(val text: String?) : EmptyItem {
    override fun getType() = 103
}

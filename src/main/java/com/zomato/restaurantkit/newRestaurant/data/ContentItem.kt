/*
 * Contract for items that expose a title, a description and a non-null footer.
 */
package com.zomato.restaurantkit.newRestaurant.data

interface ContentItem {
    fun getTitle(): String?

    fun getDescription(): String?

    fun getFooter(): String
}

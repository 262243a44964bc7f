/*
 * Named text-menu section; items starts empty, so a missing key yields an empty list.
 */
package com.zomato.restaurantkit.newRestaurant.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TextMenuEntry : Serializable {
    @SerializedName("name") val name: String? = null
    @SerializedName("items") val items: List<DailyMenuEntry> = emptyList()
}

/*
 * Gson model of one daily menu dish with a name, price and description. Each value is null if its
 * key is missing.
 */
package com.zomato.restaurantkit.newRestaurant.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DailyMenuEntry : Serializable {
    @SerializedName("name") val name: String? = null
    @SerializedName("price") val price: String? = null
    @SerializedName("description") val description: String? = null
}

/*
 * Gson model of the restaurant's promo: a title and description, null when absent.
 */
package com.zomato.restaurantkit.newRestaurant.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PromoModel : Serializable {
    @SerializedName("title") val title: String? = null
    @SerializedName("description") val description: String? = null
}

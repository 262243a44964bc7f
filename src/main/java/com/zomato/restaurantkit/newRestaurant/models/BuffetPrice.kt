/*
 * Gson model of a buffet price with the same three keys as the brunch model. Absent keys leave
 * null or false.
 */
package com.zomato.restaurantkit.newRestaurant.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BuffetPrice : Serializable {
    @SerializedName("price") val price: String? = null
    @SerializedName("tax_extra") val isTaxExtra: Boolean = false
    @SerializedName("timings") val timings: String? = null
}

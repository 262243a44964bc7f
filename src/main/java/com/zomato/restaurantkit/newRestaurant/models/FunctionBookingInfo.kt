/*
 * Gson model of function booking info with a title, description, button text and deeplink. Each
 * value is null when its key is missing.
 */
package com.zomato.restaurantkit.newRestaurant.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FunctionBookingInfo : Serializable {
    @SerializedName("title") val title: String? = null
    @SerializedName("description") val description: String? = null
    @SerializedName("button_text") val buttonText: String? = null
    @SerializedName("deeplink") val deeplink: String? = null
}

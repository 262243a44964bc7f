/*
 * Gson model of a linked outlet's title and deeplink, both null when absent.
 */
package com.zomato.restaurantkit.newRestaurant.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class OutletInfo : Serializable {
    @SerializedName("title") val title: String? = null
    @SerializedName("deeplink") val deeplink: String? = null
}

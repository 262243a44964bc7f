/*
 * Gson model of one highlight's title, value and subtitle; each stays null when its key is absent.
 */
package com.zomato.restaurantkit.newRestaurant.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Highlight : Serializable {
    @SerializedName("title") val title: String? = null
    @SerializedName("value") val value: String? = null
    @SerializedName("subtitle") val subtitle: String? = null
}

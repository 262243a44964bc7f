/*
 * Gson model of a deal card read from the title, subtitle and image_url keys. Each value is null
 * when its key is absent.
 */
package com.zomato.restaurantkit.newRestaurant.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DealItem : Serializable {
    @SerializedName("title") val title: String? = null
    @SerializedName("subtitle") val subtitle: String? = null
    @SerializedName("image_url") val imageUrl: String? = null
}

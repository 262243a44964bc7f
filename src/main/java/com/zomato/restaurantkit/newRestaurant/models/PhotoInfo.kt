/*
 * Gson model of a title and an image URL; Restaurant2 uses it for photo albums and bank offers.
 */
package com.zomato.restaurantkit.newRestaurant.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PhotoInfo : Serializable {
    @SerializedName("title") val title: String? = null
    @SerializedName("image_url") val imageUrl: String? = null
}

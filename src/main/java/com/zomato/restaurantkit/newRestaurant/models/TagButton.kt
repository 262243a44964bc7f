/*
 * Gson model of a tag that carries only a nullable title.
 */
package com.zomato.restaurantkit.newRestaurant.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TagButton : Serializable {
    @SerializedName("title") val title: String? = null
}

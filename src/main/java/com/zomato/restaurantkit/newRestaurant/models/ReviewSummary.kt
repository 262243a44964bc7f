/*
 * Gson model pairing a summary title with a nullable list of reviews; both stay null when absent.
 */
package com.zomato.restaurantkit.newRestaurant.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ReviewSummary : Serializable {
    @SerializedName("title") val title: String? = null
    @SerializedName("reviews") val reviews: List<com.zomato.zdatakit.restaurantModals.Review>? = null
}

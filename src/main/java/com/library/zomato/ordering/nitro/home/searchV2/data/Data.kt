package com.library.zomato.ordering.nitro.home.searchV2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.Restaurant

/** The payload of one result: a restaurant, or a cuisine's id, count and image. */
data class Data(
    @Expose @SerializedName("restaurant") val restaurant: Restaurant? = null,
    @Expose @SerializedName("cuisine_id") val cuisineId: Int? = null,
    @Expose @SerializedName("cuisine_count") val cuisineCount: String? = null,
    @Expose @SerializedName("image") val image: String? = null
)

package com.library.zomato.ordering.location.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The city of a location, as the server names it. */
class City(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("new_ads_format") val newAdsFormat: Boolean = false
) : Serializable {

    /** Whether the city's search ads come in the newer, narrower card format. */
    fun hasNewAdsFormat(): Boolean = newAdsFormat
}

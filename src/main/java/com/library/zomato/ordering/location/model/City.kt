package com.library.zomato.ordering.location.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The city of a location, as the server names it. */
class City(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String? = null
) : Serializable

package com.application.zomato.red.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One gold plan on sale: its id and price go to the purchase screen.
 */
class PlanData(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("amount") val amount: Double = 0.0,
    @SerializedName("title") val title: String? = null,
    @SerializedName("price_text") val priceText: String? = null,
    @SerializedName("description") val description: String? = null
) : Serializable

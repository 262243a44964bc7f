/*
 * A rating label with its fraction, which stays 0 when the key is missing.
 */
package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RatingCount : Serializable {
    @SerializedName("label") val label: String? = null
    @SerializedName("fraction") val fraction: Float = 0f
}

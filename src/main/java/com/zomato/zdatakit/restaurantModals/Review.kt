/*
 * A review as Gson reads it: user name, text, and a rating left at 0 when absent.
 */
package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Review : Serializable {
    @SerializedName("user_name") val userName: String? = null
    @SerializedName("rating") val rating: Float = 0f
    @SerializedName("text") val text: String? = null
}

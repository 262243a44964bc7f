/*
 * Gson model of one cuisine: its name, null when absent.
 */
package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Cuisine : Serializable {
    @SerializedName("name") val name: String? = null
}

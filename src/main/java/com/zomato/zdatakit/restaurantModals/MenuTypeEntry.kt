/*
 * Gson model of a menu-type entry: string id and name, each null when absent.
 */
package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MenuTypeEntry : Serializable {
    @SerializedName("id") val id: String? = null
    @SerializedName("name") val name: String? = null
}

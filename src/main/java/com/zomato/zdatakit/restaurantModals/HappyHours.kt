/*
 * Gson model of happy hours: a list of slots, null if absent.
 */
package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class HappyHours : Serializable {
    @SerializedName("slots") val slots: List<HappyHourSlot>? = null
}

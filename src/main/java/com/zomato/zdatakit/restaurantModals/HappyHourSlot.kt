/*
 * One happy-hour slot from Gson: its timing text, or null.
 */
package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class HappyHourSlot : Serializable {
    @SerializedName("timing") val timing: String? = null
}

package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A restaurant's post; the kind (event, photo, video, generic) is the subclass. A tap on the post
 * opens its link, where it has one.
 */
open class MerchantPost : Serializable {
    @SerializedName("id") val id: Int = 0
    @SerializedName("deeplink") val deeplink: String? = null
}

/*
 * A restaurant photo: its caption and attachments, each a MediaAttachment wrapping one PostMedia.
 */
package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RestaurantPhoto : Serializable {
    @SerializedName("caption") val caption: String? = null
    @SerializedName("attachments") val attachments: List<PostMedia.MediaAttachment>? = null
}

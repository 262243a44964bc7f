/*
 * Media item with a title and thumbnail URL. MediaAttachment wraps one item under "media", the
 * form that RestaurantPhoto's attachments list uses.
 */
package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PostMedia : Serializable {
    @SerializedName("title") val title: String? = null
    @SerializedName("thumb_url") val thumbUrl: String? = null

    class MediaAttachment : Serializable {
        @SerializedName("media") val media: PostMedia? = null
    }
}

/*
 * Event kind of merchant post, adding a title and a list of media items.
 */
package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.SerializedName

class PostEvent : MerchantPost() {
    @SerializedName("title") val title: String? = null
    @SerializedName("media") val media: ArrayList<PostMedia>? = null
}

package com.library.zomato.ordering.crystal.data

import com.google.gson.annotations.SerializedName

/** One offer card; a card with an image and no title shows as the image alone. */
class CardOfferData(
        @SerializedName("unique_id") val uniqueId: String = "",
        @SerializedName("title") val title: String? = null,
        @SerializedName("body") val body: String? = null,
        @SerializedName("tc") val tc: String? = null,
        @SerializedName("tc_deeplink") val tcDeeplink: String? = null,
        @SerializedName("button_text") val buttonText: String? = null,
        @SerializedName("deeplink") val deeplink: String? = null,
        @SerializedName("image_url") val imageUrl: String? = null)

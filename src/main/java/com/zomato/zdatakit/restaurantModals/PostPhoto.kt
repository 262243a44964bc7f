/*
 * Photo kind of merchant post: a title, a primary action with its data, and a secondary action,
 * all strings kept as sent.
 */
package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.SerializedName

class PostPhoto : MerchantPost() {
    @SerializedName("title") val title: String? = null
    @SerializedName("primary_action") val primaryAction: String? = null
    @SerializedName("primary_action_data") val primaryActionData: String? = null
    @SerializedName("secondary_action") val secondaryAction: String? = null
}

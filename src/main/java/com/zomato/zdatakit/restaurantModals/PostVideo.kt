/*
 * Video kind of merchant post, adding a title and a list of cuisines.
 */
package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.SerializedName

class PostVideo : MerchantPost() {
    @SerializedName("title") val title: String? = null
    @SerializedName("cuisines") val cuisines: ArrayList<Cuisine>? = null
}

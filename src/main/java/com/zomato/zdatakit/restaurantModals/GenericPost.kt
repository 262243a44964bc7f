/*
 * Generic kind of merchant post: Gson fills the private title and description, read through the
 * two getters.
 */
package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.SerializedName

class GenericPost : MerchantPost() {
    @SerializedName("title") private val title: String? = null
    @SerializedName("description") private val description: String? = null

    fun getPostTitle() = title

    fun getPostDescription() = description
}

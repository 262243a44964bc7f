package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Wrapper of one post as the server sends it: the post sits under the key of its kind.
 */
class ZMerchantPost : Serializable {
    @SerializedName("event") private val event: PostEvent? = null
    @SerializedName("photo") private val photo: PostPhoto? = null
    @SerializedName("video") private val video: PostVideo? = null
    @SerializedName("generic") private val generic: GenericPost? = null

    fun getPost(): MerchantPost? = event ?: photo ?: video ?: generic
}

package com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData

import com.google.gson.annotations.SerializedName

/** A tip offer: its title and the amounts the user can pick, paid through the deeplink. */
class TipData(
        @SerializedName("title") val title: String? = null,
        @SerializedName("currency") val currency: String? = null,
        @SerializedName("amounts") val amounts: ArrayList<Int>? = null,
        @SerializedName("deeplink") val deeplink: String? = null)

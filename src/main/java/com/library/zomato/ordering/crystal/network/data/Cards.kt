package com.library.zomato.ordering.crystal.network.data

import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.crystal.data.CardOfferData

/** The offer cards shown at the foot of the order-tracking screen. */
class Cards(
        @SerializedName("title") val title: String? = null,
        @SerializedName("cards_data") val cardsData: ArrayList<CardOfferData>? = null)

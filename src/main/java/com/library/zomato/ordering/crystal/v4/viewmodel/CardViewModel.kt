package com.library.zomato.ordering.crystal.v4.viewmodel

import android.databinding.BaseObservable
import com.library.zomato.ordering.crystal.data.CardOfferData

/** One offer card's row: its texts, and its taps handed to the listener with the card's links. */
class CardViewModel(private val card: CardOfferData, private val listener: CardListener) : BaseObservable() {

    val title get() = card.title
    val body get() = card.body
    val tc get() = card.tc
    val buttonText get() = card.buttonText
    val imageUrl get() = card.imageUrl

    /** A card without its link does nothing on that tap. */
    fun onDeepLinkClicked() {
        if (!card.deeplink.isNullOrEmpty()) listener.onDeepLinkClicked(card.deeplink, card.uniqueId)
    }

    fun onTermsClicked() {
        if (!card.tcDeeplink.isNullOrEmpty()) listener.onTermsClicked(card.tcDeeplink)
    }

    interface CardListener {
        fun onDeepLinkClicked(deeplink: String?, uniqueId: String)
        fun onTermsClicked(deeplink: String?)
    }
}

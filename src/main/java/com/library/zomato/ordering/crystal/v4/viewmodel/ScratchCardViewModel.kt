/*
 * Exposes each field of the details as its own LiveData, so views can observe them one by one.
 * setDetails overwrites all six text and state values at once; revealBounds is never set here.
 */
package com.library.zomato.ordering.crystal.v4.viewmodel

import android.arch.lifecycle.MutableLiveData
import android.graphics.Rect
import com.library.zomato.ordering.crystal.v4.response.ScratchCardDetails

/** The scratch card's state and texts, filled from the server's scratch card details. */
class ScratchCardViewModel {
    val revealBounds = MutableLiveData<Rect>()
    val cardState = MutableLiveData<String>()
    val coinsEarned = MutableLiveData<String>()
    val title = MutableLiveData<String>()
    val subTitle = MutableLiveData<String>()
    val expiredTitle = MutableLiveData<String>()
    val expiredSubTitle = MutableLiveData<String>()

    fun setDetails(details: ScratchCardDetails?) {
        // setValue notifies observers at once and must run on the main thread. Null details clear
        // every value.
        cardState.value = details?.state
        coinsEarned.value = details?.coinsEarned
        title.value = details?.title
        subTitle.value = details?.subtitle
        expiredTitle.value = details?.expiredTitle
        expiredSubTitle.value = details?.expiredSubtitle
    }
}

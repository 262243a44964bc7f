package com.application.zomato.red.nitro.unlockflow.viewmodel

import android.databinding.BaseObservable

/**
 * Title, subtitle and link of the renewal card that GoldRenewalBinding shows; a tap on the link
 * runs onLinkClick.
 */
class GoldRenewalData(
    val title: String?,
    val subtitle: String?,
    val linkText: String?,
    private val onLinkClick: (() -> Unit)?
) : BaseObservable() {

    fun onLinkClicked() {
        onLinkClick?.invoke()
    }
}

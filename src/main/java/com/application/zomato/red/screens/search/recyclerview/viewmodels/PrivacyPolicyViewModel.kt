package com.application.zomato.red.screens.search.recyclerview.viewmodels

import com.application.zomato.red.screens.search.recyclerview.PrivacyPolicyItem
import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel

/**
 * The policy link: a tap hands its page to the interaction, when there is one.
 */
class PrivacyPolicyViewModel(private val interaction: Interaction?) : ItemViewModel() {

    private var item: PrivacyPolicyItem? = null

    val text: String?
        get() = item?.text

    override fun setItem(item: Any?) {
        this.item = item as? PrivacyPolicyItem
        notifyChange()
    }

    fun onClick() {
        val url = item?.url
        if (!url.isNullOrEmpty()) interaction?.onPrivacyPolicyClicked(url)
    }

    interface Interaction {
        fun onPrivacyPolicyClicked(url: String)
    }
}

/*
 * Keeps the item from setItem, null for any other type, and notifies observers on each set;
 * outside code can only read the item.
 */
package com.application.zomato.red.screens.search.recyclerview.viewmodels

import com.application.zomato.red.screens.search.recyclerview.ImageCtaItem
import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel

/**
 * An image with its icon and title.
 */
class ImageCtaViewModel(private val interaction: Interaction?) : ItemViewModel() {

    var item: ImageCtaItem? = null
        private set

    override fun setItem(item: Any?) {
        this.item = item as? ImageCtaItem
        notifyChange()
    }

    interface Interaction
}

/*
 * Exposes an event post's title and media titles, and passes the post's event to the listener on
 * tap; setItem stores the item and notifies the bindings.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodels

import com.zomato.restaurantkit.newRestaurant.data.MerchantPhotoItem
import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel
import com.zomato.zdatakit.restaurantModals.MerchantPost

/**
 * An event post with its photos; a tap on the post selects it.
 */
class PostWidgetViewModel(private val listener: Listener?) : ItemViewModel() {
    private var item: MerchantPhotoItem? = null

    override fun setItem(item: Any?) {
        this.item = item as MerchantPhotoItem?
        notifyChange()
    }

    fun getTitle() = item?.getTitle()

    /**
     * Media without a title give empty strings, keeping one entry per media; a missing event or
     * media list gives an empty list.
     */
    fun getMediaTitles(): List<String> = item?.postEvent?.media?.map { it.title ?: "" } ?: emptyList()

    fun onClick() {
        item?.postEvent?.let { listener?.onMerchantPostSelected(it) }
    }

    interface Listener {
        fun onMerchantPostSelected(horizontalWidget: MerchantPost)
    }
}

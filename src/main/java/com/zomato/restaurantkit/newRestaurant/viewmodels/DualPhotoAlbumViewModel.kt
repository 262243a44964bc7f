/*
 * Gives the titles of a photo row's two album tiles; setItem stores the row and notifies the
 * bindings.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodels

import com.zomato.restaurantkit.newRestaurant.interfaces.RestaurantActionListener
import com.zomato.restaurantkit.newRestaurant.items.common.PhotoRowItem
import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel

/**
 * Two album tiles; a spacer or missing right tile has no title.
 */
class DualPhotoAlbumViewModel(listener: RestaurantActionListener?) : ItemViewModel() {
    private var item: PhotoRowItem? = null

    override fun setItem(item: Any?) {
        this.item = item as PhotoRowItem?
        notifyChange()
    }

    fun getLeftTitle() = item?.leftItem?.album?.title

    /**
     * Each link of the chain is optional, so a missing right item or album yields null rather than
     * failing.
     */
    fun getRightTitle() = item?.rightItem?.album?.title
}

package com.zomato.restaurantkit.newRestaurant.viewmodels

import com.zomato.restaurantkit.newRestaurant.adapter.MenuThumbAdapter
import com.zomato.restaurantkit.newRestaurant.data.MenuSectionItem
import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel

/**
 * The restaurant's menus as thumbnails; a tap hands all menu names, the tapped index and the
 * menu ids to the listener.
 */
class MenuThumbViewModel(private val listener: MenuThumbAdapter.ItemSelectionListener?) : ItemViewModel() {
    private var item: MenuSectionItem? = null

    override fun setItem(item: Any?) {
        this.item = item as MenuSectionItem?
        notifyChange()
    }

    fun getTitle() = item?.title

    fun getMenus(): List<String> = item?.menus ?: emptyList()

    fun onMenuClicked(position: Int) {
        item?.let { listener?.onSelectionChanged(it.menus.toTypedArray(), position, it.menuIds) }
    }
}

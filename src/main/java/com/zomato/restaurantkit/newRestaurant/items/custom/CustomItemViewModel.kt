package com.zomato.restaurantkit.newRestaurant.items.custom

import com.zomato.restaurantkit.newRestaurant.data.DietGridItem
import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel

/**
 * The diet grid: its title and its cells, two to a line.
 */
class CustomItemViewModel : ItemViewModel() {
    private var item: DietGridItem? = null

    override fun setItem(item: Any?) {
        this.item = item as DietGridItem?
        notifyChange()
    }

    fun getTitle() = item?.title

    fun getEntries() = item?.pairs?.joinToString("\n") { "${it.left.name ?: ""}    ${it.right.name ?: ""}" }
}

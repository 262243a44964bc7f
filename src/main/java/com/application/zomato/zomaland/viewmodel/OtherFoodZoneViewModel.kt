/*
 * Keeps the tile's OtherFoodZoneItem, which setItem stores, for the binding to read. onClick hands
 * that item to the interaction given at construction. ZomalandActivity implements the interaction
 * and opens the zone's page.
 */
package com.application.zomato.zomaland.viewmodel

import com.application.zomato.zomaland.R
import com.application.zomato.zomaland.data.OtherFoodZoneItem
import com.zomato.commons.resources.ResourceManager
import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel

/** Another food zone's title and subtitle on a grid tile; a tap hands the zone to the interaction. */
class OtherFoodZoneViewModel(private val resourceManager: ResourceManager,
                             private val interaction: OtherFoodZoneInteraction) : ItemViewModel() {

    interface OtherFoodZoneInteraction {
        fun onOtherFoodZoneClicked(item: OtherFoodZoneItem)
    }

    private var data: OtherFoodZoneItem? = null

    override fun setItem(item: Any?) {
        // The cast accepts null but throws for any other item type.
        data = item as OtherFoodZoneItem?
        super.setItem(item)
    }

    val title: String?
        get() = data?.title

    val subtitle: String?
        get() = data?.subtitle

    /**
     * Every tile uses the same resource colour, whatever its item.
     */
    val backgroundColor: Int
        get() = resourceManager.getColor(R.color.sushi_color_home_grid)

    fun onClick() {
        // With no item set, a tap is ignored.
        data?.let { interaction.onOtherFoodZoneClicked(it) }
    }
}

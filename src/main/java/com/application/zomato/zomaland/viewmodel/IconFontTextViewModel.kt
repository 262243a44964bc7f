/*
 * Keeps the row's IconFontTextItem, which setItem stores, and exposes its glyph and text. Both are
 * null until an item is set. The icon colour is one resource colour for every row.
 */
package com.application.zomato.zomaland.viewmodel

import com.application.zomato.zomaland.R
import com.application.zomato.zomaland.data.IconFontTextItem
import com.zomato.commons.resources.ResourceManager
import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel

/** An icon-font icon in the row's icon colour, then the row's text. */
class IconFontTextViewModel(private val resourceManager: ResourceManager) : ItemViewModel() {
    private var data: IconFontTextItem? = null

    override fun setItem(item: Any?) {
        // The cast accepts null but throws for any other item type.
        data = item as IconFontTextItem?
        super.setItem(item)
    }

    val iconFont: String?
        get() = data?.iconFont

    val text: String?
        get() = data?.text

    val iconColor: Int
        get() = resourceManager.getColor(R.color.event_row_icon)
}

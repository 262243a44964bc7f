/*
 * Inflates item_event_banner into the parent without attaching it, and looks up the image and
 * title views once per holder. bind then fills them from each ZomalandItem, so a recycled holder
 * only swaps its data.
 */
package com.application.zomato.zomaland

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.application.zomato.zomaland.data.ZomalandItem
import com.zomato.commons.resources.ResourceManager
import com.zomato.ui.android.mvvm.viewmodel.ViewModelBindingAdapter
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView

/** The event's banner row: its image over its title, inset by the side padding. */
class ZomalandViewHolder(parent: ViewGroup, resourceManager: ResourceManager) :
        RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_event_banner, parent, false)) {

    private val image: ImageView = itemView.findViewById(R.id.event_banner_image)
    private val title: NitroTextView = itemView.findViewById(R.id.event_banner_title)

    /**
     * The bottom padding is 0, so the inset applies only to the sides and top and the next row
     * sits directly below.
     */
    init {
        val side = resourceManager.getDimensionPixelSize(R.dimen.nitro_side_padding)
        itemView.setPadding(side, side, side, 0)
    }

    fun bind(item: ZomalandItem) {
        // The image is loaded through the shared binding helper, from the item's url.
        ViewModelBindingAdapter.bindImage(image, item.imageUrl)
        title.text = item.title
    }
}

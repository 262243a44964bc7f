/*
 * Provides image rows without a layout file. createImageViewHolder builds an ImageView in code,
 * sized to full width and content height, padded by the side-padding dimension and coloured with
 * the home grid colour, then wraps it in an ImageViewHolder. Binding casts the generic item and
 * holder to their concrete types and hands the item's imageData to the holder.
 */
package com.application.zomato.zomaland.adapter

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.ImageView

import com.application.zomato.zomaland.R
import com.application.zomato.zomaland.data.ImageItem
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant.ImageViewHolder
import com.zomato.commons.resources.ResourceManager
import com.zomato.ui.android.mvvm.recyclerview.RecyclerItemData
import com.zomato.ui.android.recyclerview.adapter.delegate.AdapterDelegate

class ImageDelegate(private val resourceManager: ResourceManager) : AdapterDelegate(1004) {

    override fun onCreateViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        return createImageViewHolder(parent)
    }

    override fun onBindViewHolder(item: RecyclerItemData?, holder: RecyclerView.ViewHolder?) {
        // The item cast throws for a null item or a different item type. The holder cast is
        // nullable, so a null holder turns the bind into a no-op.
        bindItem(item as ImageItem, holder as ImageViewHolder?)
    }

    fun createImageViewHolder(parent: ViewGroup?): ImageViewHolder {
        val parentParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        val paddingXSide = resourceManager.getDimensionPixelSize(R.dimen.nitro_side_padding)
        val imageView = ImageView(parent?.context)
        // Only the top is unpadded: a side padding of 16px gives padding left 16, top 0, right 16,
        // bottom 16.
        imageView.setPadding(paddingXSide, 0, paddingXSide, paddingXSide)
        imageView.setBackgroundColor(resourceManager.getColor(R.color.sushi_color_home_grid))
        imageView.layoutParams = parentParams
        return ImageViewHolder(imageView)
    }

    fun bindItem(item: ImageItem, holder: ImageViewHolder?) {
        holder?.bind(item.imageData)
    }
}

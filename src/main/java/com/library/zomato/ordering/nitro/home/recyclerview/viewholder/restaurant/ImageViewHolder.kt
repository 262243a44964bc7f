package com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant

import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import com.zomato.commons.images.ImageLoader
import com.zomato.ui.android.nitro.TextViewNew.ImageData

/** A row that is one image, as wide as the row; its height follows the image's shape. */
class ImageViewHolder(private val imageView: ImageView) : RecyclerView.ViewHolder(imageView) {

    init {
        imageView.adjustViewBounds = true
    }

    fun bind(imageData: ImageData?) {
        ImageLoader.loadImage(imageView, imageData?.url)
    }
}

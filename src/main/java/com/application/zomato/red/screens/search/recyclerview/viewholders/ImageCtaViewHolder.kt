/*
 * Binds an image and a title from the view model's item, loading the image through
 * ImageBindingAdapter. It has no click handling, and the item is read again on every bind, so a
 * recycled row takes all its values from the new item.
 */
package com.application.zomato.red.screens.search.recyclerview.viewholders

import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.ordering.R
import android.widget.ImageView
import com.application.zomato.red.screens.search.recyclerview.viewmodels.ImageCtaViewModel
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter
import com.zomato.ui.android.mvvm.recyclerview.BaseViewHolder
import com.zomato.ui.android.mvvm.recyclerview.RecyclerViewItem

/**
 * An image with its title.
 */
class ImageCtaViewHolder(itemView: View, viewModel: ImageCtaViewModel) :
    BaseViewHolder<ViewDataBinding, ImageCtaViewModel>(itemView, null, viewModel) {

    private val image= itemView.findViewById<ImageView>(R.id.image)!!
    private val title= itemView.findViewById<TextView>(R.id.title)!!

    override fun bind(item: RecyclerViewItem?) {
        super.bind(item)
        val data = viewModel?.item
        // Set visible on every bind, whatever state the reused view was left in; with no item, the
        // loader gets a null source and the title is emptied.
        image.visibility = View.VISIBLE
        ImageBindingAdapter.loadImage(image, data?.image)
        title.text = data?.title
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, interaction: ImageCtaViewModel.Interaction?) = ImageCtaViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_gold_title_subtitle, parent, false),
            ImageCtaViewModel(interaction))
    }
}

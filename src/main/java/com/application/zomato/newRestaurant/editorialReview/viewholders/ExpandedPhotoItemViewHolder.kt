/*
 * Binds an ExpandedPhotoData row to an image and a caption view, which are looked up once when the
 * holder is built. bind loads the photo URL into the image and puts the caption in the text view,
 * and create inflates the row without attaching it to the parent.
 */
package com.application.zomato.newRestaurant.editorialReview.viewholders

import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.ordering.R
import android.widget.ImageView
import com.application.zomato.newRestaurant.editorialReview.model.data.ExpandedPhotoData
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter
import com.zomato.ui.android.mvvm.recyclerview.BaseViewHolder
import com.zomato.ui.android.mvvm.recyclerview.RecyclerViewItem
import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel

/**
 * A photo across the list with its caption.
 */
class ExpandedPhotoItemViewHolder(itemView: View) : BaseViewHolder<ViewDataBinding, ItemViewModel>(itemView, null, null) {

    private val image= itemView.findViewById<ImageView>(R.id.image)!!
    private val caption= itemView.findViewById<TextView>(R.id.title)!!

    override fun bind(item: RecyclerViewItem?) {
        // Any other item type leaves data null, so the image load gets a null URL and the caption
        // is cleared.
        val data = item as? ExpandedPhotoData
        // Set on every bind, whatever the data.
        image.visibility = View.VISIBLE
        ImageBindingAdapter.loadImage(image, data?.imageUrl)
        caption.text = data?.caption
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup) = ExpandedPhotoItemViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_gold_title_subtitle, parent, false))
    }
}

/*
 * Displays one show row. The holder inflates item_show, and bindData looks up the image view and
 * three NitroTextViews by id on each bind. It loads the image URL through
 * ViewModelBindingAdapter.bindImage and copies the title, time and description into the text
 * views.
 */
package com.application.zomato.zomaland.viewholder

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import com.application.zomato.zomaland.R
import com.application.zomato.zomaland.data.ShowItem
import com.zomato.ui.android.mvvm.viewmodel.ViewModelBindingAdapter
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView

class ShowViewHolder(viewGroup: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(viewGroup.context).inflate(R.layout.item_show, viewGroup, false)){

    fun bindData(data: ShowItem) {
        // The lookups are repeated on every bind, because the holder keeps no references to its
        // child views.
        val imageView = itemView.findViewById<ImageView>(R.id.show_img)
        ViewModelBindingAdapter.bindImage(imageView, data.imageUrl)

        // The let blocks only scope the assignment. Each text is overwritten on every bind, even
        // with null, so a recycled row keeps no text from its previous item.
        val titleTV = itemView.findViewById<NitroTextView>(R.id.show_title)
        titleTV.let{
            it.text = data.title
        }

        val durationTV = itemView.findViewById<NitroTextView>(R.id.show_time)
        durationTV.let{
            it.text = data.time
        }

        val descTV = itemView.findViewById<NitroTextView>(R.id.show_desc)
        descTV.let{
            it.text = data.description
        }
    }
}

/*
 * Binds a TitleSubtitleItem's title and subtitle into two text views, reading the item directly,
 * with no view model and without calling the base bind. Both views are set on every bind.
 */
package com.application.zomato.red.screens.search.recyclerview.viewholders

import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.ordering.R
import com.application.zomato.red.screens.search.recyclerview.TitleSubtitleItem
import com.zomato.ui.android.mvvm.recyclerview.BaseViewHolder
import com.zomato.ui.android.mvvm.recyclerview.RecyclerViewItem
import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel

/**
 * A heading with the line under it.
 */
class TitleSubtitleViewHolder(itemView: View) : BaseViewHolder<ViewDataBinding, ItemViewModel>(itemView, null, null) {

    private val title= itemView.findViewById<TextView>(R.id.title)!!
    private val subtitle= itemView.findViewById<TextView>(R.id.subtitle)!!

    override fun bind(item: RecyclerViewItem?) {
        // A safe cast: any other item type, or null, gives null here, and both views are then
        // emptied instead of keeping a recycled row's text.
        val data = item as? TitleSubtitleItem
        title.text = data?.title
        subtitle.text = data?.subtitle
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup) = TitleSubtitleViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_gold_title_subtitle, parent, false))
    }
}

/*
 * Shows every review of an EditorialReviewsData row in a single text view, one per line. create
 * inflates the text layout without attaching it to the parent.
 */
package com.application.zomato.newRestaurant.editorialReview.viewholders

import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.ordering.R
import com.application.zomato.newRestaurant.editorialReview.model.data.EditorialReviewsData
import com.zomato.ui.android.mvvm.recyclerview.BaseViewHolder
import com.zomato.ui.android.mvvm.recyclerview.RecyclerViewItem
import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel

/**
 * Editorial reviews, one per line.
 */
class NewScrollingEditorialReviewsViewHolder(itemView: View) : BaseViewHolder<ViewDataBinding, ItemViewModel>(itemView, null, null) {

    private val text= itemView.findViewById<TextView>(R.id.text)!!

    override fun bind(item: RecyclerViewItem?) {
        // For example, ["Good", "Busy"] becomes "Good\nBusy". An empty list gives "" and any other
        // item type gives null, and both clear the text.
        text.text = (item as? EditorialReviewsData)?.reviews?.joinToString("\n")
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup) = NewScrollingEditorialReviewsViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_gold_text, parent, false))
    }
}

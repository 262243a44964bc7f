/*
 * Shows a timed section's title and, after its subtitle, the time left, which the view model works
 * out from the clock reading taken at bind. A tap goes to the view model's onClick, wired once
 * when the holder is made.
 */
package com.application.zomato.red.screens.search.recyclerview.viewholders

import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.ordering.R
import com.application.zomato.red.screens.search.recyclerview.viewmodels.SingleDataViewModel
import com.zomato.ui.android.mvvm.recyclerview.BaseViewHolder
import com.zomato.ui.android.mvvm.recyclerview.RecyclerViewItem

/**
 * A timed section with the time it has left; a tap opens its details.
 */
class SingleDataViewHolder(itemView: View, viewModel: SingleDataViewModel) :
    BaseViewHolder<ViewDataBinding, SingleDataViewModel>(itemView, null, viewModel) {

    private val title= itemView.findViewById<TextView>(R.id.title)!!
    private val subtitle= itemView.findViewById<TextView>(R.id.subtitle)!!

    init {
        itemView.setOnClickListener { viewModel.onClick() }
    }

    override fun bind(item: RecyclerViewItem?) {
        super.bind(item)
        title.text = viewModel?.title
        // The time is computed only when the row binds, so the text stays as it was until the next
        // rebind; a null subtitle or null time is dropped, and with both null the line is empty.
        subtitle.text = listOfNotNull(viewModel?.subtitle, viewModel?.getTimeLeft(System.currentTimeMillis())).joinToString(" ")
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, interaction: SingleDataViewModel.Interaction?) = SingleDataViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_gold_title_subtitle, parent, false),
            SingleDataViewModel(interaction))
    }
}

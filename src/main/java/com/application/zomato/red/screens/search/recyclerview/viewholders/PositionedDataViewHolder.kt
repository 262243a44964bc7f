/*
 * Shows one plan's title and, below it, its price and, while the item is expanded, its
 * description. A tap goes to the view model, which flips the expanded flag and reports the plan,
 * and the row then redraws at once; bind draws the same way.
 */
package com.application.zomato.red.screens.search.recyclerview.viewholders

import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.ordering.R
import com.application.zomato.red.screens.search.recyclerview.viewmodels.PositionedDataViewModel
import com.zomato.ui.android.mvvm.recyclerview.BaseViewHolder
import com.zomato.ui.android.mvvm.recyclerview.RecyclerViewItem

/**
 * A plan with its price; a tap chooses it and shows its description.
 */
class PositionedDataViewHolder(itemView: View, viewModel: PositionedDataViewModel) :
    BaseViewHolder<ViewDataBinding, PositionedDataViewModel>(itemView, null, viewModel) {

    private val title= itemView.findViewById<TextView>(R.id.title)!!
    private val subtitle= itemView.findViewById<TextView>(R.id.subtitle)!!

    init {
        itemView.setOnClickListener {
            viewModel.onClick()
            show()
        }
    }

    override fun bind(item: RecyclerViewItem?) {
        super.bind(item)
        show()
    }

    private fun show() {
        val plan = viewModel?.item?.data
        title.text = plan?.title
        // Null parts are dropped: a collapsed plan priced "99" shows only "99", and once expanded
        // with description "Free desserts" it shows "99" with the description on the next line.
        subtitle.text = listOfNotNull(plan?.priceText, viewModel?.description).joinToString("\n")
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, interaction: PositionedDataViewModel.Interaction?) = PositionedDataViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_gold_title_subtitle, parent, false),
            PositionedDataViewModel(interaction))
    }
}

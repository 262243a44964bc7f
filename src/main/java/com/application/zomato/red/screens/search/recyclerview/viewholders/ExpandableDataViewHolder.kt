/*
 * Shows a question and, only while its item is expanded, the answer below it. A tap flips the
 * item's expanded flag through the view model and redraws at once, without waiting for the adapter
 * to rebind; bind draws the same way. The answer view is hidden whenever the view model gives
 * null, which covers both a collapsed item and one with no answer.
 */
package com.application.zomato.red.screens.search.recyclerview.viewholders

import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.ordering.R
import com.application.zomato.red.screens.search.recyclerview.viewmodels.ExpandableDataViewModel
import com.zomato.ui.android.mvvm.recyclerview.BaseViewHolder
import com.zomato.ui.android.mvvm.recyclerview.RecyclerViewItem

/**
 * A question; a tap shows or hides its answer.
 */
class ExpandableDataViewHolder(itemView: View, viewModel: ExpandableDataViewModel) :
    BaseViewHolder<ViewDataBinding, ExpandableDataViewModel>(itemView, null, viewModel) {

    private val question= itemView.findViewById<TextView>(R.id.title)!!
    private val answer= itemView.findViewById<TextView>(R.id.subtitle)!!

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

    /**
     * Shared by bind and the click, so a tap and a later rebind draw the same state.
     */
    private fun show() {
        question.text = viewModel?.question
        answer.text = viewModel?.answer
        answer.visibility = if (viewModel?.answer == null) View.GONE else View.VISIBLE
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, interaction: ExpandableDataViewModel.Interaction?) = ExpandableDataViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_gold_title_subtitle, parent, false),
            ExpandableDataViewModel(interaction))
    }
}

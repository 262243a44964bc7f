/*
 * Shows an ActionButtonViewModel's item as a button. Both binding and each tap call show, which
 * copies the item's text, enabled and selected flags and colours onto the button. A tap first lets
 * the view model flip the item's selection, so show has to run after onClick for the button to
 * display the new state.
 */
package com.application.zomato.newRestaurant.editorialReview.viewholders

import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.ordering.R
import android.widget.Button
import com.application.zomato.newRestaurant.editorialReview.viewmodels.ActionButtonViewModel
import com.zomato.ui.android.mvvm.recyclerview.BaseViewHolder
import com.zomato.ui.android.mvvm.recyclerview.RecyclerViewItem

/**
 * A toggle button in the item's colours, marked while selected.
 */
class ActionButtonViewHolder(itemView: View, viewModel: ActionButtonViewModel) :
    BaseViewHolder<ViewDataBinding, ActionButtonViewModel>(itemView, null, viewModel) {

    private val button= itemView.findViewById<Button>(R.id.button)!!

    init {
        button.setOnClickListener {
            viewModel.onClick()
            show()
        }
    }

    override fun bind(item: RecyclerViewItem?) {
        super.bind(item)
        show()
    }

    private fun show() {
        // With no item stored, the button keeps whatever it showed last. The view model also
        // stores null for an item that is not an ActionButtonItem.
        val data = viewModel?.item ?: return
        // Text and subtext are joined with a space, and a null part is dropped: "Book" and "2
        // left" give "Book 2 left".
        button.text = viewModel?.text
        button.isEnabled = data.enabled
        button.isSelected = data.selected
        button.setBackgroundColor(data.backgroundColor)
        button.setTextColor(data.textColor)
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, interaction: ActionButtonViewModel.Interaction?) = ActionButtonViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_gold_button, parent, false),
            ActionButtonViewModel(interaction))
    }
}

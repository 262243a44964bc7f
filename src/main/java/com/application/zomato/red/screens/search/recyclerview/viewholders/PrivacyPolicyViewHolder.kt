/*
 * Shows the policy link's text and sends a tap anywhere on the row to the view model's onClick.
 * The click listener is set once, when the holder is made, while bind only refreshes the text, so
 * a recycled row keeps a single listener and reads its text from whichever item the view model now
 * holds.
 */
package com.application.zomato.red.screens.search.recyclerview.viewholders

import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.ordering.R
import com.application.zomato.red.screens.search.recyclerview.viewmodels.PrivacyPolicyViewModel
import com.zomato.ui.android.mvvm.recyclerview.BaseViewHolder
import com.zomato.ui.android.mvvm.recyclerview.RecyclerViewItem

/**
 * The policy link; a tap opens its page.
 */
class PrivacyPolicyViewHolder(itemView: View, viewModel: PrivacyPolicyViewModel) :
    BaseViewHolder<ViewDataBinding, PrivacyPolicyViewModel>(itemView, null, viewModel) {

    private val text= itemView.findViewById<TextView>(R.id.text)!!

    init {
        itemView.setOnClickListener { viewModel.onClick() }
    }

    override fun bind(item: RecyclerViewItem?) {
        super.bind(item)
        text.text = viewModel?.text
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, interaction: PrivacyPolicyViewModel.Interaction?) = PrivacyPolicyViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_gold_text, parent, false),
            PrivacyPolicyViewModel(interaction))
    }
}

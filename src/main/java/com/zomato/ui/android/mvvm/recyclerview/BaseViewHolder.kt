package com.zomato.ui.android.mvvm.recyclerview

import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.View
import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel

/**
 * A row with its binding and item view model: binding an item hands it to the view model and runs
 * the binding's pending updates. Rows built from plain views pass no binding.
 */
open class BaseViewHolder<B : ViewDataBinding, VM : ItemViewModel>(
    itemView: View,
    val binding: B?,
    val viewModel: VM?
) : RecyclerView.ViewHolder(itemView) {

    constructor(binding: B, viewModel: VM) : this(binding.root, binding, viewModel)

    open fun bind(item: RecyclerViewItem?) {
        viewModel?.setItem(item)
        binding?.executePendingBindings()
    }
}

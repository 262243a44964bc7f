/*
 * Builds rows for icon-and-text items through data binding. The holder-creation override forwards
 * to createViewHolder, which inflates the row layout and creates an IconFontTextViewModel from the
 * shared resourceManager. It then sets that view model on the binding and wraps both in a
 * BindingViewHolder. This class overrides only holder creation.
 */
package com.application.zomato.zomaland.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.application.zomato.zomaland.R
import com.application.zomato.zomaland.data.IconFontTextItem
import com.application.zomato.zomaland.databinding.IconFontTextBinding
import com.application.zomato.zomaland.viewmodel.IconFontTextViewModel
import com.zomato.commons.resources.ResourceManager
import com.zomato.ui.android.mvvm.recyclerview.BindingViewHolder
import com.zomato.ui.android.recyclerview.adapter.delegate.BindingAdapterDelegate

class IconFontTextDelegate(private val resourceManager: ResourceManager
) : BindingAdapterDelegate(1002) {

    override fun onCreateViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        return createViewHolder(parent)
    }

    fun createViewHolder(parent: ViewGroup?): BindingViewHolder<IconFontTextBinding> {
        val inflater = LayoutInflater.from(parent?.context)
        // attachToRoot is false, so the parent supplies only layout params and RecyclerView
        // attaches the view itself.
        val itemView = inflater.inflate(R.layout.item_iconfont_textview, parent, false)
        // Each holder gets a new view model, so rows do not share view-model state.
        val viewModel = IconFontTextViewModel(resourceManager)
        val binding = IconFontTextBinding.bind(itemView)
        binding.viewModel = viewModel
        return BindingViewHolder(binding, viewModel)
    }
}

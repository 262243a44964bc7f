/*
 * Builds a generic recycler row: create makes a full-width, content-high empty FrameLayout and
 * hands it, with no binding and the given view model, to BindingViewHolder.
 */
package com.zomato.ui.android.mvvm.viewmodel.items

import android.databinding.ViewDataBinding
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zomato.ui.android.mvvm.recyclerview.BindingViewHolder

/**
 * A generic row: an empty frame whose item goes to its view model.
 */
class GenericItemViewHolder(view: FrameLayout, viewModel: GenericItemViewModel) :
    BindingViewHolder<ViewDataBinding>(view, null, viewModel) {

    companion object {
        /**
         * JvmStatic lets Java adapters call GenericItemViewHolder.create without going through
         * Companion.
         */
        @JvmStatic
        fun create(parent: ViewGroup, viewModel: GenericItemViewModel): GenericItemViewHolder {
            val view = FrameLayout(parent.context)
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return GenericItemViewHolder(view, viewModel)
        }
    }
}

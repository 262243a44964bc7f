/*
 * Recycler view holder for a search tile, pairing its binding with a fresh suggestion view model.
 */
package com.application.zomato.search.nitrosearchsuggestions.actions

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.binding.SearchTileBinding
import com.application.zomato.search.nitrosearchsuggestions.viewmodel.SearchSuggestionViewModel
import com.zomato.ui.android.mvvm.recyclerview.BindingViewHolder

class SearchTileViewHolder(
    binding: SearchTileBinding,
    viewModel: SearchSuggestionViewModel
) : BindingViewHolder<SearchTileBinding>(binding, viewModel) {

    companion object {
        /**
         * Inflates without attaching to the parent and binds a new view model wrapping the
         * selection listener, which may be null.
         */
        @JvmStatic
        fun create(
            parent: ViewGroup,
            listener: SearchSuggestionViewModel.SuggestionSelectionListener?
        ): SearchTileViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = SearchTileBinding.inflate(inflater, parent, false)
            val viewModel = SearchSuggestionViewModel(listener)
            binding.viewModel = viewModel
            return SearchTileViewHolder(binding, viewModel)
        }
    }
}

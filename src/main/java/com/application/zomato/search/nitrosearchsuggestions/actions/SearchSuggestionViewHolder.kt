/*
 * Recycler view holder for one search suggestion row, whose binding and item view model are
 * created together.
 */
package com.application.zomato.search.nitrosearchsuggestions.actions

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.binding.SearchSuggestionItemBinding
import com.application.zomato.search.nitrosearchsuggestions.viewmodels.SearchSuggestionItemViewModel
import com.zomato.ui.android.mvvm.recyclerview.BindingViewHolder

class SearchSuggestionViewHolder(
    binding: SearchSuggestionItemBinding,
    viewModel: SearchSuggestionItemViewModel
) : BindingViewHolder<SearchSuggestionItemBinding>(binding, viewModel) {

    companion object {
        /**
         * Inflates the row without attaching it to the parent, as the RecyclerView attaches it,
         * then binds a new view model wrapping the listener, which may be null.
         */
        @JvmStatic
        fun create(
            parent: ViewGroup, listener: SearchSuggestionItemViewModel.SuggestionItemListener?
        ): SearchSuggestionViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding =
                SearchSuggestionItemBinding.inflate(inflater, parent, false)
            val viewModel = SearchSuggestionItemViewModel(listener)
            binding.viewModel = viewModel
            return SearchSuggestionViewHolder(binding, viewModel)
        }
    }
}

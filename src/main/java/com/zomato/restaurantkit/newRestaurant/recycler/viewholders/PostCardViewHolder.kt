/*
 * Builds photo-post rows: create inflates the post-card layout without attaching it, makes a
 * PostItemViewModel around the given listener, sets that view model on the binding and wraps the
 * binding and view model in the holder.
 */
package com.zomato.restaurantkit.newRestaurant.recycler.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zomato.restaurantkit.databinding.ItemPostCardBinding
import com.zomato.restaurantkit.newRestaurant.viewmodels.PostItemViewModel
import com.zomato.ui.android.mvvm.recyclerview.BindingViewHolder

/**
 * A photo post with its action buttons.
 */
class PostCardViewHolder(binding: ItemPostCardBinding, viewModel: PostItemViewModel) :
    BindingViewHolder<ItemPostCardBinding>(binding, viewModel) {

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, listener: PostItemViewModel.Listener): PostCardViewHolder {
            // attachToRoot is false because the list attaches the row itself; attaching here would
            // add the view twice.
            val binding = ItemPostCardBinding.bind(LayoutInflater.from(parent.context)
                .inflate(com.zomato.restaurantkit.R.layout.item_post_card, parent, false))
            val viewModel = PostItemViewModel(listener)
            binding.setViewModel(viewModel)
            return PostCardViewHolder(binding, viewModel)
        }
    }
}

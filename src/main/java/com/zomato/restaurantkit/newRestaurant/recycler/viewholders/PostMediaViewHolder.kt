/*
 * Builds and binds video-post rows. create inflates the media layout, makes a PostMediaViewModel
 * around the listener, sets it on the binding, and passes that same listener on as the item
 * listener. On each bind the base class binds the item, then the cuisine labels are rebuilt from
 * the view model's cuisine names.
 */
package com.zomato.restaurantkit.newRestaurant.recycler.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zomato.restaurantkit.databinding.ItemPostMediaBinding
import com.zomato.restaurantkit.newRestaurant.viewmodels.PostMediaViewModel
import com.zomato.ui.android.mvvm.recyclerview.BindingViewHolder
import com.zomato.ui.android.mvvm.recyclerview.RecyclerItem
import com.zomato.ui.android.mvvm.recyclerview.RecyclerItemListener

/**
 * A video post: a tap on a cuisine hands the cuisine's index and the post to the item listener.
 */
class PostMediaViewHolder(
    private val binding: ItemPostMediaBinding,
    private val viewModel: PostMediaViewModel,
    private val itemListener: RecyclerItemListener
) : BindingViewHolder<ItemPostMediaBinding>(binding, viewModel) {

    override fun bind(item: Any?) {
        super.bind(item)
        // A label tap reports its index with the bound item; if that item is not a RecyclerItem
        // the cast yields null and the tap is dropped.
        fillLabels(binding.cuisineContainer, viewModel.getCuisineNames()) { index ->
            (item as? RecyclerItem)?.let { itemListener.onItemClicked(index, it) }
        }
    }

    companion object {
        /**
         * The where clause demands one object implementing both listener interfaces, so a single
         * listener serves the view model and the label taps.
         */
        @JvmStatic
        fun <L> create(parent: ViewGroup, listener: L): PostMediaViewHolder
                where L : PostMediaViewModel.Listener, L : RecyclerItemListener {
            val binding = ItemPostMediaBinding.bind(LayoutInflater.from(parent.context)
                .inflate(com.zomato.restaurantkit.R.layout.item_post_media, parent, false))
            val viewModel = PostMediaViewModel(listener)
            binding.setViewModel(viewModel)
            return PostMediaViewHolder(binding, viewModel, listener)
        }
    }
}

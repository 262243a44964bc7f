/*
 * Builds and binds event-post rows. create inflates the widget layout, makes a PostWidgetViewModel
 * around the listener, sets it on the binding, and passes that same listener on as the item
 * listener. On each bind the base class binds the item, then one label per media title is rebuilt
 * from the view model.
 */
package com.zomato.restaurantkit.newRestaurant.recycler.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zomato.restaurantkit.databinding.ItemPostWidgetBinding
import com.zomato.restaurantkit.newRestaurant.viewmodels.PostWidgetViewModel
import com.zomato.ui.android.mvvm.recyclerview.BindingViewHolder
import com.zomato.ui.android.mvvm.recyclerview.RecyclerItem
import com.zomato.ui.android.mvvm.recyclerview.RecyclerItemListener

/**
 * An event post: a tap on a photo hands the photo's index and the post to the item listener.
 */
class PostWidgetViewHolder(
    private val binding: ItemPostWidgetBinding,
    private val viewModel: PostWidgetViewModel,
    private val itemListener: RecyclerItemListener
) : BindingViewHolder<ItemPostWidgetBinding>(binding, viewModel) {

    override fun bind(item: Any?) {
        super.bind(item)
        // A label tap reports its index with the bound item; if that item is not a RecyclerItem
        // the cast yields null and the tap is dropped.
        fillLabels(binding.mediaContainer, viewModel.getMediaTitles()) { index ->
            (item as? RecyclerItem)?.let { itemListener.onItemClicked(index, it) }
        }
    }

    companion object {
        /**
         * The where clause demands one object implementing both listener interfaces, so a single
         * listener serves the view model and the photo taps.
         */
        @JvmStatic
        fun <L> create(parent: ViewGroup, listener: L): PostWidgetViewHolder
                where L : PostWidgetViewModel.Listener, L : RecyclerItemListener {
            val binding = ItemPostWidgetBinding.bind(LayoutInflater.from(parent.context)
                .inflate(com.zomato.restaurantkit.R.layout.item_post_widget, parent, false))
            val viewModel = PostWidgetViewModel(listener)
            binding.setViewModel(viewModel)
            return PostWidgetViewHolder(binding, viewModel, listener)
        }
    }
}

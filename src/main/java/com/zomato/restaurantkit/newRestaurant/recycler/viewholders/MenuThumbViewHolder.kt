package com.zomato.restaurantkit.newRestaurant.recycler.viewholders

import android.view.View
import com.zomato.restaurantkit.databinding.ItemResMenuThumbBinding
import com.zomato.restaurantkit.newRestaurant.viewmodels.MenuThumbViewModel
import com.zomato.ui.android.mvvm.recyclerview.BindingViewHolder

/**
 * The menus row: one thumbnail per menu, each tap going to the view model with its index.
 */
class MenuThumbViewHolder(view: View, private val binding: ItemResMenuThumbBinding, private val viewModel: MenuThumbViewModel) :
    BindingViewHolder<ItemResMenuThumbBinding>(view, binding, viewModel) {

    override fun bind(item: Any?) {
        super.bind(item)
        fillLabels(binding.thumbContainer, viewModel.getMenus()) { viewModel.onMenuClicked(it) }
    }
}

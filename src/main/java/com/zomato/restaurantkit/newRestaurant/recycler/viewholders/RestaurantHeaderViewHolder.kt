/*
 * Row holder for the restaurant header; it hands the view, binding and header view model to
 * BindingViewHolder and adds nothing of its own.
 */
package com.zomato.restaurantkit.newRestaurant.recycler.viewholders

import android.view.View
import com.zomato.restaurantkit.databinding.ItemRestaurantHeaderBinding
import com.zomato.restaurantkit.newRestaurant.viewmodels.RestaurantHeaderViewModel
import com.zomato.ui.android.mvvm.recyclerview.BindingViewHolder

class RestaurantHeaderViewHolder(view: View, binding: ItemRestaurantHeaderBinding, viewModel: RestaurantHeaderViewModel) :
    BindingViewHolder<ItemRestaurantHeaderBinding>(view, binding, viewModel)

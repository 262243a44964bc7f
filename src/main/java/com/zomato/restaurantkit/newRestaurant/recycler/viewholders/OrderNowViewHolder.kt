/*
 * Row holder for the order-now row; it passes view, binding and view model straight to
 * BindingViewHolder with no extra behaviour.
 */
package com.zomato.restaurantkit.newRestaurant.recycler.viewholders

import android.view.View
import com.zomato.restaurantkit.databinding.ItemResOrderNowBinding
import com.zomato.restaurantkit.newRestaurant.viewmodels.OrderNowViewModel
import com.zomato.ui.android.mvvm.recyclerview.BindingViewHolder

class OrderNowViewHolder(view: View, binding: ItemResOrderNowBinding, viewModel: OrderNowViewModel) :
    BindingViewHolder<ItemResOrderNowBinding>(view, binding, viewModel)

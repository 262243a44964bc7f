/*
 * Row holder for the about section; it passes the view, its binding and the about view model to
 * BindingViewHolder and adds no behaviour.
 */
package com.zomato.restaurantkit.newRestaurant.recycler.viewholders

import android.view.View
import com.zomato.restaurantkit.databinding.ItemResAboutBinding
import com.zomato.restaurantkit.newRestaurant.viewmodels.AboutViewModel
import com.zomato.ui.android.mvvm.recyclerview.BindingViewHolder

class AboutViewHolder(view: View, binding: ItemResAboutBinding, viewModel: AboutViewModel) :
    BindingViewHolder<ItemResAboutBinding>(view, binding, viewModel)

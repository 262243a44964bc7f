/*
 * Row holder for a daily-menu section that hands the view, binding and section view model to
 * BindingViewHolder unchanged, adding nothing of its own.
 */
package com.zomato.restaurantkit.newRestaurant.recycler.viewholders

import android.view.View
import com.zomato.restaurantkit.databinding.ItemDailyMenuSectionBinding
import com.zomato.restaurantkit.newRestaurant.viewmodels.DailyMenuSectionViewModel
import com.zomato.ui.android.mvvm.recyclerview.BindingViewHolder

class DailyMenuViewHolder(view: View, binding: ItemDailyMenuSectionBinding, viewModel: DailyMenuSectionViewModel) :
    BindingViewHolder<ItemDailyMenuSectionBinding>(view, binding, viewModel)

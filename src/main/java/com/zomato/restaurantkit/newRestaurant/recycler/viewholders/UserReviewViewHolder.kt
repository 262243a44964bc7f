/*
 * Holder for the user's review snippet, built from binding and view model alone, with no behaviour
 * of its own.
 */
package com.zomato.restaurantkit.newRestaurant.recycler.viewholders

import com.zomato.restaurantkit.databinding.UserReviewSnippetBinding
import com.zomato.restaurantkit.newRestaurant.viewmodels.UserReviewViewModel
import com.zomato.ui.android.mvvm.recyclerview.BindingViewHolder

class UserReviewViewHolder(binding: UserReviewSnippetBinding, viewModel: UserReviewViewModel) :
    BindingViewHolder<UserReviewSnippetBinding>(binding, viewModel)

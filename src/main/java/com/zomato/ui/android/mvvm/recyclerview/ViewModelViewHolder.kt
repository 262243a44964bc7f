package com.zomato.ui.android.mvvm.recyclerview

import android.databinding.ViewDataBinding
import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel

/**
 * A row whose binding holds its view model as a variable.
 */
class ViewModelViewHolder<B : ViewDataBinding, VM : ItemViewModel>(binding: B, viewModel: VM) :
    BaseViewHolder<B, VM>(binding, viewModel)

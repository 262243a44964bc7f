package com.zomato.ui.android.mvvm.recyclerview;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel;

/**
 * The holder of a data-bound row: its binding and the view model the binding shows (which may be
 * any handler, or null).
 */
public class BindingViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
    protected final B binding;
    protected final Object viewModel;

    public BindingViewHolder(B binding, Object viewModel) {
        this(binding.getRoot(), binding, viewModel);
    }

    public BindingViewHolder(View itemView, B binding, Object viewModel) {
        super(itemView);
        this.binding = binding;
        this.viewModel = viewModel;
    }

    /** Hands the item to an item view model and brings the row up to date at once. */
    public void bind(Object item) {
        if (viewModel instanceof ItemViewModel) {
            ((ItemViewModel) viewModel).setItem(item);
        }
        if (binding != null) {
            binding.executePendingBindings();
        }
    }
}

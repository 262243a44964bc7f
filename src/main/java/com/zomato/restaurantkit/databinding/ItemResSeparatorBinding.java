package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zomato.restaurantkit.newRestaurant.viewmodels.SeparatorViewModel;
import com.zomato.ui.android.databinding.ViewModelBinding;

/**
 * Binding of item_res_separator: divider.
 */
public class ItemResSeparatorBinding extends ViewModelBinding<SeparatorViewModel> {
    public ItemResSeparatorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
    }

    @Override
    protected void bindViews(@Nullable SeparatorViewModel viewModel) {
    }

    @NonNull
    public static ItemResSeparatorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemResSeparatorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return new ItemResSeparatorBinding(bindingComponent, checkRootTag(view, "item_res_separator"));
    }
}

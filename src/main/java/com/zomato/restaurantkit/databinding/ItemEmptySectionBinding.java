package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zomato.restaurantkit.newRestaurant.viewmodels.EmptySectionViewModel;
import com.zomato.ui.android.databinding.ViewModelBinding;

/**
 * Binding of item_empty_section: empty section.
 */
public class ItemEmptySectionBinding extends ViewModelBinding<EmptySectionViewModel> {
    public ItemEmptySectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
    }

    @Override
    protected void bindViews(@Nullable EmptySectionViewModel viewModel) {
    }

    @NonNull
    public static ItemEmptySectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEmptySectionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return new ItemEmptySectionBinding(bindingComponent, checkRootTag(view, "item_empty_section"));
    }
}

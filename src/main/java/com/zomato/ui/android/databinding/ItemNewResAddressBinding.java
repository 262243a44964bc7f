package com.zomato.ui.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zomato.restaurantkit.newRestaurant.viewmodels.AddressViewModel;

/**
 * Binding of item_new_res_address: address row.
 */
public class ItemNewResAddressBinding extends ViewModelBinding<AddressViewModel> {
    public ItemNewResAddressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
    }

    @Override
    protected void bindViews(@Nullable AddressViewModel viewModel) {
    }

    @NonNull
    public static ItemNewResAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNewResAddressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return new ItemNewResAddressBinding(bindingComponent, checkRootTag(view, "item_new_res_address"));
    }
}

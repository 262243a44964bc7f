/*
 * Binds the address row layout through ViewModelBinding. With a count of 1 only the root is
 * mapped, and bindViews sets nothing from the AddressViewModel.
 */
package com.zomato.ui.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.zomato.restaurantkit.newRestaurant.viewmodels.AddressViewModel;

/** Binding of item_new_res_address: address row. */
public class ItemNewResAddressBinding extends ViewModelBinding<AddressViewModel> {
    public ItemNewResAddressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
    }

    @Override
    protected void bindViews(AddressViewModel viewModel) {
    }

    public static ItemNewResAddressBinding bind(View view) {
        // Uses the default binding component. The overload below throws a RuntimeException when
        // the view is not the root of item_new_res_address.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemNewResAddressBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemNewResAddressBinding(bindingComponent, checkRootTag(view, "item_new_res_address"));
    }
}

/*
 * Binds a divider row that reads nothing from its SeparatorViewModel. bindViews is empty, so the
 * row looks the same for any model, including null. The bind overloads pass the root through
 * checkRootTag with item_res_separator, and the one-argument overload uses the default binding
 * component.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.zomato.restaurantkit.newRestaurant.viewmodels.SeparatorViewModel;
import com.zomato.ui.android.databinding.ViewModelBinding;

/** Binding of item_res_separator: divider. */
public class ItemResSeparatorBinding extends ViewModelBinding<SeparatorViewModel> {
    public ItemResSeparatorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
    }

    @Override
    protected void bindViews(SeparatorViewModel viewModel) {
    }

    public static ItemResSeparatorBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemResSeparatorBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemResSeparatorBinding(bindingComponent, checkRootTag(view, "item_res_separator"));
    }
}

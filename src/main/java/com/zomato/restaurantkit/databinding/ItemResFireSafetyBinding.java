/*
 * Binds the fire-safety row, whose layout tracks only its root; bindViews ignores the
 * FireSafetyViewModel, so nothing in the row changes with it, and the bind overloads only pass the
 * view through checkRootTag and construct the binding.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.zomato.restaurantkit.newRestaurant.viewmodels.FireSafetyViewModel;
import com.zomato.ui.android.databinding.ViewModelBinding;

/** Binding of item_res_fire_safety: fire safety row. */
public class ItemResFireSafetyBinding extends ViewModelBinding<FireSafetyViewModel> {
    public ItemResFireSafetyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
    }

    /**
     * Empty body, so any model, null included, leaves the views as they are.
     */
    @Override
    protected void bindViews(FireSafetyViewModel viewModel) {
    }

    public static ItemResFireSafetyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemResFireSafetyBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemResFireSafetyBinding(bindingComponent, checkRootTag(view, "item_res_fire_safety"));
    }
}

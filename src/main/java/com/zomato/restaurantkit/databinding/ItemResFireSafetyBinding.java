package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zomato.restaurantkit.newRestaurant.viewmodels.FireSafetyViewModel;
import com.zomato.ui.android.databinding.ViewModelBinding;

/**
 * Binding of item_res_fire_safety: fire safety row.
 */
public class ItemResFireSafetyBinding extends ViewModelBinding<FireSafetyViewModel> {
    public ItemResFireSafetyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
    }

    @Override
    protected void bindViews(@Nullable FireSafetyViewModel viewModel) {
    }

    @NonNull
    public static ItemResFireSafetyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemResFireSafetyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return new ItemResFireSafetyBinding(bindingComponent, checkRootTag(view, "item_res_fire_safety"));
    }
}

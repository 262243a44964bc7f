package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zomato.restaurantkit.newRestaurant.viewmodels.CftViewModel;
import com.zomato.ui.android.databinding.ViewModelBinding;

/**
 * Binding of item_res_detail_cft: cost-for-two row.
 */
public class ItemResDetailCftBinding extends ViewModelBinding<CftViewModel> {
    public ItemResDetailCftBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
    }

    @Override
    protected void bindViews(@Nullable CftViewModel viewModel) {
    }

    @NonNull
    public static ItemResDetailCftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemResDetailCftBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return new ItemResDetailCftBinding(bindingComponent, checkRootTag(view, "item_res_detail_cft"));
    }
}

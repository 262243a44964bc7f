package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zomato.restaurantkit.newRestaurant.viewmodels.OrderNowViewModel;
import com.zomato.ui.android.databinding.ViewModelBinding;

/**
 * Binding of item_res_order_now: order-now row.
 */
public class ItemResOrderNowBinding extends ViewModelBinding<OrderNowViewModel> {
    public ItemResOrderNowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
    }

    @Override
    protected void bindViews(@Nullable OrderNowViewModel viewModel) {
    }

    @NonNull
    public static ItemResOrderNowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemResOrderNowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return new ItemResOrderNowBinding(bindingComponent, checkRootTag(view, "item_res_order_now"));
    }
}

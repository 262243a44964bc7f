/*
 * Binds the order-now row; its layout tracks only the root, bindViews does nothing with the
 * OrderNowViewModel, and the static bind overloads pass the view through checkRootTag and
 * construct the binding.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.zomato.restaurantkit.newRestaurant.viewmodels.OrderNowViewModel;
import com.zomato.ui.android.databinding.ViewModelBinding;

/** Binding of item_res_order_now: order-now row. */
public class ItemResOrderNowBinding extends ViewModelBinding<OrderNowViewModel> {
    public ItemResOrderNowBinding(DataBindingComponent bindingComponent, View root) {
        // Count 1: no child view is read from the views array.
        super(bindingComponent, root, 1);
    }

    /**
     * Empty, so binding any model, null included, changes nothing.
     */
    @Override
    protected void bindViews(OrderNowViewModel viewModel) {
    }

    public static ItemResOrderNowBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemResOrderNowBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemResOrderNowBinding(bindingComponent, checkRootTag(view, "item_res_order_now"));
    }
}

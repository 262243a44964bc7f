/*
 * Binds the cost-for-two row; the layout tracks only its root view, so bindViews copies nothing
 * from the CftViewModel and the static bind overloads just pass the view through checkRootTag and
 * construct the binding.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.zomato.restaurantkit.newRestaurant.viewmodels.CftViewModel;
import com.zomato.ui.android.databinding.ViewModelBinding;

/** Binding of item_res_detail_cft: cost-for-two row. */
public class ItemResDetailCftBinding extends ViewModelBinding<CftViewModel> {
    public ItemResDetailCftBinding(DataBindingComponent bindingComponent, View root) {
        // Count 1 means only the root is tracked; no child view is read from the views array.
        super(bindingComponent, root, 1);
    }

    @Override
    protected void bindViews(CftViewModel viewModel) {
    }

    public static ItemResDetailCftBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemResDetailCftBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemResDetailCftBinding(bindingComponent, checkRootTag(view, "item_res_detail_cft"));
    }
}

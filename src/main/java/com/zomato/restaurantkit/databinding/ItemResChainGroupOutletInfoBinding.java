/*
 * Binds a one-text row to an OutletInfoViewModel: the constructor takes the title view at index 1
 * of the inherited views array, bindViews copies the title, and the static bind overloads run the
 * view through checkRootTag and construct the binding.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.TextView;

import com.zomato.restaurantkit.newRestaurant.viewmodels.OutletInfoViewModel;
import com.zomato.ui.android.databinding.ViewModelBinding;

/** Binding of item_res_chain_group_outlet_info: chain outlets. */
public class ItemResChainGroupOutletInfoBinding extends ViewModelBinding<OutletInfoViewModel> {
    public final TextView titleText;

    public ItemResChainGroupOutletInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        titleText = (TextView) views[1];
    }

    @Override
    protected void bindViews(OutletInfoViewModel viewModel) {
        // With a null view model the title is set to null, so a reused row keeps no earlier title.
        TextViewBindingAdapter.setText(titleText, viewModel != null ? viewModel.getTitle() : null);
    }

    public static ItemResChainGroupOutletInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemResChainGroupOutletInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemResChainGroupOutletInfoBinding(bindingComponent, checkRootTag(view, "item_res_chain_group_outlet_info"));
    }
}

/*
 * Binds an info row to a CommonSubDataViewModel: the constructor takes title, value and subtitle
 * views from indices 1 to 3 of the inherited views array, and bindViews wires a row-wide click
 * handler and sets all three texts. The static bind overloads pass the view through checkRootTag
 * with the layout name and construct the binding, the one-argument form using the default
 * component.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.TextView;

import com.zomato.restaurantkit.newRestaurant.viewmodels.CommonSubDataViewModel;
import com.zomato.ui.android.databinding.ViewModelBinding;

/** Binding of item_res_detail_common_sub_data: info row: title, value and subtitle; a tap on the row goes to the view model. */
public class ItemResDetailCommonSubDataBinding extends ViewModelBinding<CommonSubDataViewModel> {
    public final TextView titleText;
    public final TextView valueText;
    public final TextView subtitleText;

    public ItemResDetailCommonSubDataBinding(DataBindingComponent bindingComponent, View root) {
        // Count 4 is the root plus the three text views.
        super(bindingComponent, root, 4);
        titleText = (TextView) views[1];
        valueText = (TextView) views[2];
        subtitleText = (TextView) views[3];
    }

    @Override
    protected void bindViews(CommonSubDataViewModel viewModel) {
        // A null view model removes the handler and sets all three texts to null, leaving nothing
        // from a previous model.
        getRoot().setOnClickListener(viewModel != null ? v -> viewModel.onClick() : null);
        TextViewBindingAdapter.setText(titleText, viewModel != null ? viewModel.getTitle() : null);
        TextViewBindingAdapter.setText(valueText, viewModel != null ? viewModel.getValue() : null);
        TextViewBindingAdapter.setText(subtitleText, viewModel != null ? viewModel.getSubtitle() : null);
    }

    public static ItemResDetailCommonSubDataBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemResDetailCommonSubDataBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemResDetailCommonSubDataBinding(bindingComponent, checkRootTag(view, "item_res_detail_common_sub_data"));
    }
}

package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.zomato.restaurantkit.newRestaurant.viewmodels.CommonSubDataViewModel;
import com.zomato.ui.android.databinding.ViewModelBinding;

/**
 * Binding of item_res_detail_common_sub_data: info row: title, value and subtitle.
 */
public class ItemResDetailCommonSubDataBinding extends ViewModelBinding<CommonSubDataViewModel> {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView subtitleText;

    public ItemResDetailCommonSubDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 4);
        titleText = (TextView) views[1];
        valueText = (TextView) views[2];
        subtitleText = (TextView) views[3];
    }

    @Override
    protected void bindViews(@Nullable CommonSubDataViewModel viewModel) {
        TextViewBindingAdapter.setText(titleText, viewModel != null ? viewModel.getTitle() : null);
        TextViewBindingAdapter.setText(valueText, viewModel != null ? viewModel.getValue() : null);
        TextViewBindingAdapter.setText(subtitleText, viewModel != null ? viewModel.getSubtitle() : null);
    }

    @NonNull
    public static ItemResDetailCommonSubDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemResDetailCommonSubDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return new ItemResDetailCommonSubDataBinding(bindingComponent, checkRootTag(view, "item_res_detail_common_sub_data"));
    }
}

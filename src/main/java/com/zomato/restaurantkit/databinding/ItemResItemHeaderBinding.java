package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.zomato.restaurantkit.newRestaurant.viewmodels.ItemHeaderViewModel;
import com.zomato.ui.android.databinding.ViewModelBinding;

/**
 * Binding of item_res_item_header: section header: title and subtitle.
 */
public class ItemResItemHeaderBinding extends ViewModelBinding<ItemHeaderViewModel> {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    public ItemResItemHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        titleText = (TextView) views[1];
        subtitleText = (TextView) views[2];
    }

    @Override
    protected void bindViews(@Nullable ItemHeaderViewModel viewModel) {
        TextViewBindingAdapter.setText(titleText, viewModel != null ? viewModel.getTitle() : null);
        TextViewBindingAdapter.setText(subtitleText, viewModel != null ? viewModel.getSubtitle() : null);
    }

    @NonNull
    public static ItemResItemHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemResItemHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return new ItemResItemHeaderBinding(bindingComponent, checkRootTag(view, "item_res_item_header"));
    }
}

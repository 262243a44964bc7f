package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zomato.restaurantkit.newRestaurant.items.custom.CustomItemViewModel;
import com.zomato.ui.android.databinding.ViewModelBinding;

/**
 * Binding of item_res_custom: diet grid: title and cells.
 */
public class ItemResCustomBinding extends ViewModelBinding<CustomItemViewModel> {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView entriesText;

    public ItemResCustomBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        titleText = (TextView) views[1];
        entriesText = (TextView) views[2];
    }

    @Override
    protected void bindViews(@Nullable CustomItemViewModel viewModel) {
        TextViewBindingAdapter.setText(titleText, viewModel != null ? viewModel.getTitle() : null);
        TextViewBindingAdapter.setText(entriesText, viewModel != null ? viewModel.getEntries() : null);
    }

    @NonNull
    public static ItemResCustomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemResCustomBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return new ItemResCustomBinding(bindingComponent, checkRootTag(view, "item_res_custom"));
    }

    @NonNull
    public static ItemResCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.zomato.restaurantkit.R.layout.item_res_custom, root, attachToRoot);
    }
}

package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.zomato.restaurantkit.newRestaurant.viewmodels.RestaurantHeaderViewModel;
import com.zomato.ui.android.databinding.ViewModelBinding;

/**
 * Binding of item_restaurant_header: header: name, cuisines, status and address.
 */
public class ItemRestaurantHeaderBinding extends ViewModelBinding<RestaurantHeaderViewModel> {
    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView cuisinesText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView addressText;

    public ItemRestaurantHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 5);
        nameText = (TextView) views[1];
        cuisinesText = (TextView) views[2];
        statusText = (TextView) views[3];
        addressText = (TextView) views[4];
    }

    @Override
    protected void bindViews(@Nullable RestaurantHeaderViewModel viewModel) {
        TextViewBindingAdapter.setText(nameText, viewModel != null ? viewModel.getName() : null);
        TextViewBindingAdapter.setText(cuisinesText, viewModel != null ? viewModel.getCuisines() : null);
        TextViewBindingAdapter.setText(statusText, viewModel != null ? viewModel.getStatus() : null);
        TextViewBindingAdapter.setText(addressText, viewModel != null ? viewModel.getAddress() : null);
    }

    @NonNull
    public static ItemRestaurantHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRestaurantHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return new ItemRestaurantHeaderBinding(bindingComponent, checkRootTag(view, "item_restaurant_header"));
    }
}

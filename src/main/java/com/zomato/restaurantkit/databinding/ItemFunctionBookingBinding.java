package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.zomato.restaurantkit.newRestaurant.viewmodels.FunctionBookingViewModel;
import com.zomato.ui.android.databinding.ViewModelBinding;

/**
 * Binding of item_function_booking: function booking: title, description and button.
 */
public class ItemFunctionBookingBinding extends ViewModelBinding<FunctionBookingViewModel> {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView buttonText;

    public ItemFunctionBookingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 4);
        titleText = (TextView) views[1];
        descriptionText = (TextView) views[2];
        buttonText = (TextView) views[3];
    }

    @Override
    protected void bindViews(@Nullable FunctionBookingViewModel viewModel) {
        TextViewBindingAdapter.setText(titleText, viewModel != null ? viewModel.getTitle() : null);
        TextViewBindingAdapter.setText(descriptionText, viewModel != null ? viewModel.getDescription() : null);
        TextViewBindingAdapter.setText(buttonText, viewModel != null ? viewModel.getButtonText() : null);
    }

    @NonNull
    public static ItemFunctionBookingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFunctionBookingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return new ItemFunctionBookingBinding(bindingComponent, checkRootTag(view, "item_function_booking"));
    }
}

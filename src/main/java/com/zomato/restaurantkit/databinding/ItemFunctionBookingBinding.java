/*
 * Binds the function booking row. Slots 1, 2 and 3 of the inherited views array are the title,
 * description and button text views. The view model supplies their texts and the button's
 * visibility and click handling. With a null model every text is cleared, the button is hidden and
 * its listener removed.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.TextView;

import com.zomato.restaurantkit.newRestaurant.viewmodels.FunctionBookingViewModel;
import com.zomato.ui.android.databinding.ViewModelBinding;

/** Binding of item_function_booking: function booking: title, description and button; a tap on the button goes to the view model. */
public class ItemFunctionBookingBinding extends ViewModelBinding<FunctionBookingViewModel> {
    public final TextView titleText;
    public final TextView descriptionText;
    public final TextView buttonText;

    public ItemFunctionBookingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 4);
        titleText = (TextView) views[1];
        descriptionText = (TextView) views[2];
        buttonText = (TextView) views[3];
    }

    @Override
    protected void bindViews(FunctionBookingViewModel viewModel) {
        TextViewBindingAdapter.setText(titleText, viewModel != null ? viewModel.getTitle() : null);
        TextViewBindingAdapter.setText(descriptionText, viewModel != null ? viewModel.getDescription() : null);
        TextViewBindingAdapter.setText(buttonText, viewModel != null ? viewModel.getButtonText() : null);
        // The value goes straight to setVisibility, so getButtonVisibility must return a View
        // visibility constant.
        buttonText.setVisibility(viewModel != null ? viewModel.getButtonVisibility() : View.GONE);
        // A new listener is set on each bind, and it calls onButtonClicked on that bind's model.
        // Null removes any earlier listener, so a tap never reaches a model from a previous bind.
        buttonText.setOnClickListener(viewModel != null ? v -> viewModel.onButtonClicked() : null);
    }

    public static ItemFunctionBookingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemFunctionBookingBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemFunctionBookingBinding(bindingComponent, checkRootTag(view, "item_function_booking"));
    }
}

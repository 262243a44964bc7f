package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.zomato.restaurantkit.newRestaurant.viewmodels.CuisineViewModel;
import com.zomato.ui.android.databinding.ViewModelBinding;

/**
 * Binding of item_res_detail_cuisine: cuisines: subtitle and names.
 */
public class ItemResDetailCuisineBinding extends ViewModelBinding<CuisineViewModel> {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView cuisinesText;

    public ItemResDetailCuisineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        titleText = (TextView) views[1];
        cuisinesText = (TextView) views[2];
    }

    @Override
    protected void bindViews(@Nullable CuisineViewModel viewModel) {
        TextViewBindingAdapter.setText(titleText, viewModel != null ? viewModel.getTitle() : null);
        TextViewBindingAdapter.setText(cuisinesText, viewModel != null ? viewModel.getCuisines() : null);
    }

    @NonNull
    public static ItemResDetailCuisineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemResDetailCuisineBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return new ItemResDetailCuisineBinding(bindingComponent, checkRootTag(view, "item_res_detail_cuisine"));
    }
}

package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantPhotosViewModel;
import com.zomato.ui.android.databinding.ViewModelBinding;

/**
 * Binding of restaurant_photos_container: photo count under the header; gone without photos.
 */
public class RestaurantPhotosBinding extends ViewModelBinding<RestaurantPhotosViewModel> {
    @NonNull
    public final TextView countText;

    public RestaurantPhotosBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        countText = (TextView) views[1];
    }

    @Override
    protected void bindViews(@Nullable RestaurantPhotosViewModel viewModel) {
        getRoot().setVisibility(viewModel != null ? viewModel.getVisibility() : View.GONE);
        TextViewBindingAdapter.setText(countText, viewModel != null ? viewModel.getCountText() : null);
    }

    @NonNull
    public static RestaurantPhotosBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RestaurantPhotosBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return new RestaurantPhotosBinding(bindingComponent, checkRootTag(view, "restaurant_photos_container"));
    }
}

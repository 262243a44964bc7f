/*
 * Binds the photo count block. The visibility of the root view comes from the model, and the count
 * text goes into the TextView at index 1 of views. The bind overloads pass the root through
 * checkRootTag with restaurant_photos_container, a tag that differs from the class name.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.TextView;

import com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantPhotosViewModel;
import com.zomato.ui.android.databinding.ViewModelBinding;

/** Binding of restaurant_photos_container: photo count under the header; gone without photos. */
public class RestaurantPhotosBinding extends ViewModelBinding<RestaurantPhotosViewModel> {
    public final TextView countText;

    public RestaurantPhotosBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        countText = (TextView) views[1];
    }

    @Override
    protected void bindViews(RestaurantPhotosViewModel viewModel) {
        // Without a model the whole block is GONE rather than shown empty. Because visibility is
        // set on the root, the count text is hidden with it.
        getRoot().setVisibility(viewModel != null ? viewModel.getVisibility() : View.GONE);
        TextViewBindingAdapter.setText(countText, viewModel != null ? viewModel.getCountText() : null);
    }

    public static RestaurantPhotosBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RestaurantPhotosBinding bind(View view, DataBindingComponent bindingComponent) {
        return new RestaurantPhotosBinding(bindingComponent, checkRootTag(view, "restaurant_photos_container"));
    }
}

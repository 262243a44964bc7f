/*
 * Binds the restaurant header. The constructor takes four TextViews at indices 1 to 4 of views,
 * with 5 passed to the superclass. bindViews copies the model's name, cuisines, status and address
 * into them. Each value has its own null check, so a null model blanks all four. The bind
 * overloads pass the root through checkRootTag with item_restaurant_header.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.TextView;

import com.zomato.restaurantkit.newRestaurant.viewmodels.RestaurantHeaderViewModel;
import com.zomato.ui.android.databinding.ViewModelBinding;

/** Binding of item_restaurant_header: header: name, cuisines, status and address. */
public class ItemRestaurantHeaderBinding extends ViewModelBinding<RestaurantHeaderViewModel> {
    public final TextView nameText;
    public final TextView cuisinesText;
    public final TextView statusText;
    public final TextView addressText;

    public ItemRestaurantHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 5);
        nameText = (TextView) views[1];
        cuisinesText = (TextView) views[2];
        statusText = (TextView) views[3];
        addressText = (TextView) views[4];
    }

    @Override
    protected void bindViews(RestaurantHeaderViewModel viewModel) {
        // Every line repeats the null check so that no getter runs on a missing model. The four
        // views are set independently, so their order has no effect on the result.
        TextViewBindingAdapter.setText(nameText, viewModel != null ? viewModel.getName() : null);
        TextViewBindingAdapter.setText(cuisinesText, viewModel != null ? viewModel.getCuisines() : null);
        TextViewBindingAdapter.setText(statusText, viewModel != null ? viewModel.getStatus() : null);
        TextViewBindingAdapter.setText(addressText, viewModel != null ? viewModel.getAddress() : null);
    }

    public static ItemRestaurantHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRestaurantHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemRestaurantHeaderBinding(bindingComponent, checkRootTag(view, "item_restaurant_header"));
    }
}

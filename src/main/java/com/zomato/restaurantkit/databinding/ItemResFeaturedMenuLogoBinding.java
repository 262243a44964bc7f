/*
 * Binds a promo block to a FeaturedMenuLogoViewModel, copying its title and description into two
 * text views picked from indices 1 and 2 of the inherited views array. No click handler is set
 * here. The static bind overloads pass the view through checkRootTag and build the binding, the
 * one-argument form using the default binding component.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.TextView;

import com.zomato.restaurantkit.newRestaurant.viewmodels.FeaturedMenuLogoViewModel;
import com.zomato.ui.android.databinding.ViewModelBinding;

/** Binding of item_res_featured_menu_logo: promo under the menu: title and description. */
public class ItemResFeaturedMenuLogoBinding extends ViewModelBinding<FeaturedMenuLogoViewModel> {
    public final TextView titleText;
    public final TextView descriptionText;

    public ItemResFeaturedMenuLogoBinding(DataBindingComponent bindingComponent, View root) {
        // Count 3 matches the root plus the two text views at indices 1 and 2.
        super(bindingComponent, root, 3);
        titleText = (TextView) views[1];
        descriptionText = (TextView) views[2];
    }

    @Override
    protected void bindViews(FeaturedMenuLogoViewModel viewModel) {
        TextViewBindingAdapter.setText(titleText, viewModel != null ? viewModel.getTitle() : null);
        TextViewBindingAdapter.setText(descriptionText, viewModel != null ? viewModel.getDescription() : null);
    }

    public static ItemResFeaturedMenuLogoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemResFeaturedMenuLogoBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemResFeaturedMenuLogoBinding(bindingComponent, checkRootTag(view, "item_res_featured_menu_logo"));
    }
}

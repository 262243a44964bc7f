package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.zomato.restaurantkit.newRestaurant.viewmodels.FeaturedMenuLogoViewModel;
import com.zomato.ui.android.databinding.ViewModelBinding;

/**
 * Binding of item_res_featured_menu_logo: promo under the menu: title and description.
 */
public class ItemResFeaturedMenuLogoBinding extends ViewModelBinding<FeaturedMenuLogoViewModel> {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    public ItemResFeaturedMenuLogoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        titleText = (TextView) views[1];
        descriptionText = (TextView) views[2];
    }

    @Override
    protected void bindViews(@Nullable FeaturedMenuLogoViewModel viewModel) {
        TextViewBindingAdapter.setText(titleText, viewModel != null ? viewModel.getTitle() : null);
        TextViewBindingAdapter.setText(descriptionText, viewModel != null ? viewModel.getDescription() : null);
    }

    @NonNull
    public static ItemResFeaturedMenuLogoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemResFeaturedMenuLogoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return new ItemResFeaturedMenuLogoBinding(bindingComponent, checkRootTag(view, "item_res_featured_menu_logo"));
    }
}

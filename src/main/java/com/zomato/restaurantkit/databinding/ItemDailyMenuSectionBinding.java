/*
 * Binds one daily menu entry row. The constructor takes three text views from slots 1, 2 and 3 of
 * the inherited views array. bindViews copies the view model's name, price and description into
 * them. The static bind methods pass the root through checkRootTag with the layout name before
 * building.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.TextView;

import com.zomato.restaurantkit.newRestaurant.viewmodels.DailyMenuSectionViewModel;
import com.zomato.ui.android.databinding.ViewModelBinding;

/** Binding of item_daily_menu_section: menu entry: name, price and description. */
public class ItemDailyMenuSectionBinding extends ViewModelBinding<DailyMenuSectionViewModel> {
    public final TextView nameText;
    public final TextView priceText;
    public final TextView descriptionText;

    public ItemDailyMenuSectionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 4);
        // Each cast throws ClassCastException if the view in that slot is not a TextView.
        nameText = (TextView) views[1];
        priceText = (TextView) views[2];
        descriptionText = (TextView) views[3];
    }

    @Override
    protected void bindViews(DailyMenuSectionViewModel viewModel) {
        // A null view model sets null text on all three views, so nothing from an earlier binding
        // stays on screen.
        TextViewBindingAdapter.setText(nameText, viewModel != null ? viewModel.getName() : null);
        TextViewBindingAdapter.setText(priceText, viewModel != null ? viewModel.getPrice() : null);
        TextViewBindingAdapter.setText(descriptionText, viewModel != null ? viewModel.getDescription() : null);
    }

    public static ItemDailyMenuSectionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDailyMenuSectionBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemDailyMenuSectionBinding(bindingComponent, checkRootTag(view, "item_daily_menu_section"));
    }
}

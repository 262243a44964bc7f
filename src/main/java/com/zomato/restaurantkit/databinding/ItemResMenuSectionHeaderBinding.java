/*
 * Binds a menu category header to a MenuSectionHeaderViewModel: the constructor takes the name
 * view from index 1 of the inherited views array, bindViews copies getName into it, and the static
 * bind overloads run the view through checkRootTag and construct the binding.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.TextView;

import com.zomato.restaurantkit.newRestaurant.viewmodels.MenuSectionHeaderViewModel;
import com.zomato.ui.android.databinding.ViewModelBinding;

/** Binding of item_res_menu_section_header: menu category. */
public class ItemResMenuSectionHeaderBinding extends ViewModelBinding<MenuSectionHeaderViewModel> {
    public final TextView nameText;

    public ItemResMenuSectionHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Count 2 is the root plus the single name view.
        super(bindingComponent, root, 2);
        nameText = (TextView) views[1];
    }

    @Override
    protected void bindViews(MenuSectionHeaderViewModel viewModel) {
        TextViewBindingAdapter.setText(nameText, viewModel != null ? viewModel.getName() : null);
    }

    public static ItemResMenuSectionHeaderBinding bind(View view) {
        // Uses the default binding component from DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemResMenuSectionHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemResMenuSectionHeaderBinding(bindingComponent, checkRootTag(view, "item_res_menu_section_header"));
    }
}

/*
 * Binds the empty section row, which has no child views to fill. The constructor passes 1 to the
 * parent and keeps no fields, and the bind methods pass the root through checkRootTag with
 * item_empty_section.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.zomato.restaurantkit.newRestaurant.viewmodels.EmptySectionViewModel;
import com.zomato.ui.android.databinding.ViewModelBinding;

/** Binding of item_empty_section: empty section. */
public class ItemEmptySectionBinding extends ViewModelBinding<EmptySectionViewModel> {
    public ItemEmptySectionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
    }

    @Override
    protected void bindViews(EmptySectionViewModel viewModel) {
    }

    public static ItemEmptySectionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemEmptySectionBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemEmptySectionBinding(bindingComponent, checkRootTag(view, "item_empty_section"));
    }
}

/*
 * Binds the spacer layout: it is typed on the plain Observable interface, tracks only its root,
 * and bindViews does nothing, so the two static bind overloads, which pass the view through
 * checkRootTag, are its only real work.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.view.View;

import com.zomato.ui.android.databinding.ViewModelBinding;

/** Binding of item_res_place_holder_space: blank space before the footer, with no variable data. */
public class ItemResPlaceHolderSpaceBinding extends ViewModelBinding<Observable> {
    public ItemResPlaceHolderSpaceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
    }

    /**
     * Empty body: any Observable passed in, or null, is ignored.
     */
    @Override
    protected void bindViews(Observable viewModel) {
    }

    public static ItemResPlaceHolderSpaceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemResPlaceHolderSpaceBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemResPlaceHolderSpaceBinding(bindingComponent, checkRootTag(view, "item_res_place_holder_space"));
    }
}

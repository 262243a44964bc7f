/*
 * Binds a layout that shows no model data. It is typed on the plain Observable interface and
 * bindViews does nothing, so whatever is set on it leaves the views as inflated. The bind
 * overloads pass the root through checkRootTag with item_res_trustworthy_layout, and the
 * one-argument overload uses the default binding component.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.view.View;

import com.zomato.ui.android.databinding.ViewModelBinding;

/** Binding of item_res_trustworthy_layout: bar above the ratings, with no variable data. */
public class ItemResTrustworthyLayoutBinding extends ViewModelBinding<Observable> {
    public ItemResTrustworthyLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
    }

    @Override
    protected void bindViews(Observable viewModel) {
    }

    public static ItemResTrustworthyLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemResTrustworthyLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemResTrustworthyLayoutBinding(bindingComponent, checkRootTag(view, "item_res_trustworthy_layout"));
    }
}

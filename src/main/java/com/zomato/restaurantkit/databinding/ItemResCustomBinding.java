/*
 * Binds a two-text item to a CustomItemViewModel, setting a title and an entries text. Besides the
 * two bind overloads for an already inflated view, it offers inflate, which builds the layout and
 * its binding in one step through DataBindingUtil. The constructor picks both text views from
 * indices 1 and 2 of the inherited views array.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zomato.restaurantkit.newRestaurant.items.custom.CustomItemViewModel;
import com.zomato.ui.android.databinding.ViewModelBinding;

/** Binding of item_res_custom: diet grid: title and cells. */
public class ItemResCustomBinding extends ViewModelBinding<CustomItemViewModel> {
    public final TextView titleText;
    public final TextView entriesText;

    public ItemResCustomBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        titleText = (TextView) views[1];
        entriesText = (TextView) views[2];
    }

    @Override
    protected void bindViews(CustomItemViewModel viewModel) {
        TextViewBindingAdapter.setText(titleText, viewModel != null ? viewModel.getTitle() : null);
        TextViewBindingAdapter.setText(entriesText, viewModel != null ? viewModel.getEntries() : null);
    }

    public static ItemResCustomBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemResCustomBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemResCustomBinding(bindingComponent, checkRootTag(view, "item_res_custom"));
    }

    /**
     * When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
     * layout parameters.
     */
    public static ItemResCustomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.zomato.restaurantkit.R.layout.item_res_custom, root, attachToRoot);
    }
}

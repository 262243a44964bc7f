/*
 * Holds the single text view of an about row and copies the AboutViewModel's text into it; the
 * static bind overloads run the view through checkRootTag and construct the binding, the
 * one-argument form using the default binding component.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.TextView;

import com.zomato.restaurantkit.newRestaurant.viewmodels.AboutViewModel;
import com.zomato.ui.android.databinding.ViewModelBinding;

/** Binding of item_res_about: about text. */
public class ItemResAboutBinding extends ViewModelBinding<AboutViewModel> {
    public final TextView aboutText;

    public ItemResAboutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        aboutText = (TextView) views[1];
    }

    @Override
    protected void bindViews(AboutViewModel viewModel) {
        // A null view model passes null as the text rather than leaving the old value in place.
        TextViewBindingAdapter.setText(aboutText, viewModel != null ? viewModel.getText() : null);
    }

    public static ItemResAboutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemResAboutBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemResAboutBinding(bindingComponent, checkRootTag(view, "item_res_about"));
    }
}

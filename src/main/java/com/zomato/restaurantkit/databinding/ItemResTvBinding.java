/*
 * Binds a single-text row. The constructor takes the TextView at index 1 of views, and bindViews
 * writes the model's text into it. Both bind overloads pass the root through checkRootTag with
 * item_res_tv first.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.TextView;

import com.zomato.restaurantkit.newRestaurant.viewmodels.ResTvViewModel;
import com.zomato.ui.android.databinding.ViewModelBinding;

/** Binding of item_res_tv: line of text. */
public class ItemResTvBinding extends ViewModelBinding<ResTvViewModel> {
    public final TextView text;

    public ItemResTvBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        text = (TextView) views[1];
    }

    @Override
    protected void bindViews(ResTvViewModel viewModel) {
        // With no model the text is set to null, so a reused row is emptied instead of keeping the
        // previous text.
        TextViewBindingAdapter.setText(text, viewModel != null ? viewModel.getText() : null);
    }

    public static ItemResTvBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemResTvBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemResTvBinding(bindingComponent, checkRootTag(view, "item_res_tv"));
    }
}

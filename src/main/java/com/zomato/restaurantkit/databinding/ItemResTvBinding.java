package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.zomato.restaurantkit.newRestaurant.viewmodels.ResTvViewModel;
import com.zomato.ui.android.databinding.ViewModelBinding;

/**
 * Binding of item_res_tv: line of text.
 */
public class ItemResTvBinding extends ViewModelBinding<ResTvViewModel> {
    @NonNull
    public final TextView text;

    public ItemResTvBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        text = (TextView) views[1];
    }

    @Override
    protected void bindViews(@Nullable ResTvViewModel viewModel) {
        TextViewBindingAdapter.setText(text, viewModel != null ? viewModel.getText() : null);
    }

    @NonNull
    public static ItemResTvBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemResTvBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return new ItemResTvBinding(bindingComponent, checkRootTag(view, "item_res_tv"));
    }
}

package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zomato.ui.android.databinding.ViewModelBinding;

/**
 * Binding of item_res_trustworthy_layout: bar above the ratings, with no variable data.
 */
public class ItemResTrustworthyLayoutBinding extends ViewModelBinding<Observable> {
    public ItemResTrustworthyLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
    }

    @Override
    protected void bindViews(@Nullable Observable viewModel) {
    }

    @NonNull
    public static ItemResTrustworthyLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemResTrustworthyLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return new ItemResTrustworthyLayoutBinding(bindingComponent, checkRootTag(view, "item_res_trustworthy_layout"));
    }
}

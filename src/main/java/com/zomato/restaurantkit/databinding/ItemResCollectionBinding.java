package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.zomato.restaurantkit.newRestaurant.viewmodels.CollectionViewModel;
import com.zomato.ui.android.databinding.ViewModelBinding;

/**
 * Binding of item_res_collection: outlet link.
 */
public class ItemResCollectionBinding extends ViewModelBinding<CollectionViewModel> {
    @NonNull
    public final TextView titleText;

    public ItemResCollectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        titleText = (TextView) views[1];
    }

    @Override
    protected void bindViews(@Nullable CollectionViewModel viewModel) {
        TextViewBindingAdapter.setText(titleText, viewModel != null ? viewModel.getTitle() : null);
    }

    @NonNull
    public static ItemResCollectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemResCollectionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return new ItemResCollectionBinding(bindingComponent, checkRootTag(view, "item_res_collection"));
    }
}

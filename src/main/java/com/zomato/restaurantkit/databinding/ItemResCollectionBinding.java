/*
 * Binds a tappable single-title row to a CollectionViewModel: bindViews puts the click handler on
 * the root view and copies the title, while the constructor takes the title view from index 1 of
 * the inherited views array. The static bind overloads pass the view through checkRootTag and
 * build the binding.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.TextView;

import com.zomato.restaurantkit.newRestaurant.viewmodels.CollectionViewModel;
import com.zomato.ui.android.databinding.ViewModelBinding;

/** Binding of item_res_collection: outlet link; a tap on the row goes to the view model. */
public class ItemResCollectionBinding extends ViewModelBinding<CollectionViewModel> {
    public final TextView titleText;

    public ItemResCollectionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        titleText = (TextView) views[1];
    }

    @Override
    protected void bindViews(CollectionViewModel viewModel) {
        // The lambda captures this call's view model; a later bind with a different model replaces
        // it, and null clears it.
        getRoot().setOnClickListener(viewModel != null ? v -> viewModel.onClick() : null);
        TextViewBindingAdapter.setText(titleText, viewModel != null ? viewModel.getTitle() : null);
    }

    public static ItemResCollectionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemResCollectionBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemResCollectionBinding(bindingComponent, checkRootTag(view, "item_res_collection"));
    }
}

/*
 * Binds a cuisine row to a CuisineViewModel, copying a title and the cuisines text into the two
 * text views the constructor takes from indices 1 and 2 of the inherited views array. Both static
 * bind overloads run the view through checkRootTag and build the binding; the one-argument form
 * supplies the default binding component.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.TextView;

import com.zomato.restaurantkit.newRestaurant.viewmodels.CuisineViewModel;
import com.zomato.ui.android.databinding.ViewModelBinding;

/** Binding of item_res_detail_cuisine: cuisines: subtitle and names. */
public class ItemResDetailCuisineBinding extends ViewModelBinding<CuisineViewModel> {
    public final TextView titleText;
    public final TextView cuisinesText;

    public ItemResDetailCuisineBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        titleText = (TextView) views[1];
        cuisinesText = (TextView) views[2];
    }

    @Override
    protected void bindViews(CuisineViewModel viewModel) {
        TextViewBindingAdapter.setText(titleText, viewModel != null ? viewModel.getTitle() : null);
        // Cuisines arrive as one text from getCuisines; a null view model sets null on both views.
        TextViewBindingAdapter.setText(cuisinesText, viewModel != null ? viewModel.getCuisines() : null);
    }

    public static ItemResDetailCuisineBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemResDetailCuisineBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemResDetailCuisineBinding(bindingComponent, checkRootTag(view, "item_res_detail_cuisine"));
    }
}

/*
 * Binds a recommended-dishes block to a RecommendedDishesViewModel, copying a title and a subtitle
 * into two text views the constructor takes from indices 1 and 2 of the inherited views array. No
 * click handler is set. The static bind overloads pass the view through checkRootTag and construct
 * the binding, defaulting the binding component when none is given.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.TextView;

import com.zomato.restaurantkit.newRestaurant.viewmodels.RecommendedDishesViewModel;
import com.zomato.ui.android.databinding.ViewModelBinding;

/** Binding of item_res_recommended_dishes: special: title and subtitle. */
public class ItemResRecommendedDishesBinding extends ViewModelBinding<RecommendedDishesViewModel> {
    public final TextView titleText;
    public final TextView subtitleText;

    public ItemResRecommendedDishesBinding(DataBindingComponent bindingComponent, View root) {
        // Count 3 is the root plus the two text views.
        super(bindingComponent, root, 3);
        titleText = (TextView) views[1];
        subtitleText = (TextView) views[2];
    }

    @Override
    protected void bindViews(RecommendedDishesViewModel viewModel) {
        // A null view model sets both texts to null.
        TextViewBindingAdapter.setText(titleText, viewModel != null ? viewModel.getTitle() : null);
        TextViewBindingAdapter.setText(subtitleText, viewModel != null ? viewModel.getSubtitle() : null);
    }

    public static ItemResRecommendedDishesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemResRecommendedDishesBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemResRecommendedDishesBinding(bindingComponent, checkRootTag(view, "item_res_recommended_dishes"));
    }
}

/*
 * Binds a highlights block to a HighlightsViewModel: title, tags and description are each copied
 * into one of three text views that the constructor reads from indices 1 to 3 of the inherited
 * views array. The static bind overloads pass the view through checkRootTag and construct the
 * binding, defaulting the binding component in the one-argument form.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.TextView;

import com.zomato.restaurantkit.newRestaurant.viewmodels.HighlightsViewModel;
import com.zomato.ui.android.databinding.ViewModelBinding;

/** Binding of item_res_detail_highlights: extra info: title, tags and description. */
public class ItemResDetailHighlightsBinding extends ViewModelBinding<HighlightsViewModel> {
    public final TextView titleText;
    public final TextView tagsText;
    public final TextView descriptionText;

    public ItemResDetailHighlightsBinding(DataBindingComponent bindingComponent, View root) {
        // Count 4 is one more than the highest views index read below.
        super(bindingComponent, root, 4);
        titleText = (TextView) views[1];
        tagsText = (TextView) views[2];
        descriptionText = (TextView) views[3];
    }

    @Override
    protected void bindViews(HighlightsViewModel viewModel) {
        // With a null view model all three views get null text.
        TextViewBindingAdapter.setText(titleText, viewModel != null ? viewModel.getTitle() : null);
        TextViewBindingAdapter.setText(tagsText, viewModel != null ? viewModel.getTags() : null);
        TextViewBindingAdapter.setText(descriptionText, viewModel != null ? viewModel.getDescription() : null);
    }

    public static ItemResDetailHighlightsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemResDetailHighlightsBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemResDetailHighlightsBinding(bindingComponent, checkRootTag(view, "item_res_detail_highlights"));
    }
}

/*
 * Binds a rating block to a ReviewHighlightsViewModel: the rating and the breakdown each come from
 * the model as one value and go into the two text views that the constructor reads from indices 1
 * and 2 of the inherited views array. The static bind overloads pass the view through checkRootTag
 * and construct the binding.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.TextView;

import com.zomato.restaurantkit.newRestaurant.viewmodels.ReviewHighlightsViewModel;
import com.zomato.ui.android.databinding.ViewModelBinding;

/** Binding of item_res_review_highlights: rating breakdown: the rating and its bars. */
public class ItemResReviewHighlightsBinding extends ViewModelBinding<ReviewHighlightsViewModel> {
    public final TextView ratingText;
    public final TextView breakdownText;

    public ItemResReviewHighlightsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        ratingText = (TextView) views[1];
        breakdownText = (TextView) views[2];
    }

    @Override
    protected void bindViews(ReviewHighlightsViewModel viewModel) {
        TextViewBindingAdapter.setText(ratingText, viewModel != null ? viewModel.getRating() : null);
        // The breakdown is shown as text only; a null view model sets both views to null.
        TextViewBindingAdapter.setText(breakdownText, viewModel != null ? viewModel.getBreakdown() : null);
    }

    public static ItemResReviewHighlightsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemResReviewHighlightsBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemResReviewHighlightsBinding(bindingComponent, checkRootTag(view, "item_res_review_highlights"));
    }
}

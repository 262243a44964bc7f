package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.zomato.restaurantkit.newRestaurant.viewmodels.HighlightsViewModel;
import com.zomato.ui.android.databinding.ViewModelBinding;

/**
 * Binding of item_res_detail_highlights: extra info: title, tags and description.
 */
public class ItemResDetailHighlightsBinding extends ViewModelBinding<HighlightsViewModel> {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView tagsText;

    @NonNull
    public final TextView descriptionText;

    public ItemResDetailHighlightsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 4);
        titleText = (TextView) views[1];
        tagsText = (TextView) views[2];
        descriptionText = (TextView) views[3];
    }

    @Override
    protected void bindViews(@Nullable HighlightsViewModel viewModel) {
        TextViewBindingAdapter.setText(titleText, viewModel != null ? viewModel.getTitle() : null);
        TextViewBindingAdapter.setText(tagsText, viewModel != null ? viewModel.getTags() : null);
        TextViewBindingAdapter.setText(descriptionText, viewModel != null ? viewModel.getDescription() : null);
    }

    @NonNull
    public static ItemResDetailHighlightsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemResDetailHighlightsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return new ItemResDetailHighlightsBinding(bindingComponent, checkRootTag(view, "item_res_detail_highlights"));
    }
}

/*
 * Copies a PostWidgetViewModel into a post row: the constructor takes the title view and a media
 * container from the inherited views array, and bindViews sets the title text and its click
 * handler. The media container is exposed as a field but not filled here. The static bind
 * overloads pass the view through checkRootTag with the layout name and then build the binding.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zomato.restaurantkit.newRestaurant.viewmodels.PostWidgetViewModel;
import com.zomato.ui.android.databinding.ViewModelBinding;

/** Binding of item_post_widget: event post: title and photos, which the view holder fills; a tap on the title selects the post. */
public class ItemPostWidgetBinding extends ViewModelBinding<PostWidgetViewModel> {
    public final TextView titleText;
    public final LinearLayout mediaContainer;

    public ItemPostWidgetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        titleText = (TextView) views[1];
        mediaContainer = (LinearLayout) views[2];
    }

    @Override
    protected void bindViews(PostWidgetViewModel viewModel) {
        TextViewBindingAdapter.setText(titleText, viewModel != null ? viewModel.getTitle() : null);
        // Only the title, not the whole row, takes taps; a null view model clears the handler.
        titleText.setOnClickListener(viewModel != null ? v -> viewModel.onClick() : null);
    }

    public static ItemPostWidgetBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPostWidgetBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemPostWidgetBinding(bindingComponent, checkRootTag(view, "item_post_widget"));
    }
}

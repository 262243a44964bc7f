/*
 * Binds a photo post card. Slots 1, 2 and 3 of the inherited views array are the title and the two
 * button text views. Each button takes its text, visibility and click handling from the view
 * model: the primary button from the primary getters and onPrimaryClicked, the secondary one
 * likewise. A null model clears all text, hides both buttons and removes both listeners.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.TextView;

import com.zomato.restaurantkit.newRestaurant.viewmodels.PostItemViewModel;
import com.zomato.ui.android.databinding.ViewModelBinding;

/** Binding of item_post_card: photo post: title and its two action buttons. */
public class ItemPostCardBinding extends ViewModelBinding<PostItemViewModel> {
    public final TextView titleText;
    public final TextView primaryButton;
    public final TextView secondaryButton;

    public ItemPostCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 4);
        titleText = (TextView) views[1];
        primaryButton = (TextView) views[2];
        secondaryButton = (TextView) views[3];
    }

    @Override
    protected void bindViews(PostItemViewModel viewModel) {
        TextViewBindingAdapter.setText(titleText, viewModel != null ? viewModel.getTitle() : null);
        TextViewBindingAdapter.setText(primaryButton, viewModel != null ? viewModel.getPrimaryText() : null);
        primaryButton.setVisibility(viewModel != null ? viewModel.getPrimaryVisibility() : View.GONE);
        // The lambda captures this bind's model, so a rebind replaces the listener and taps always
        // reach the current model.
        primaryButton.setOnClickListener(viewModel != null ? v -> viewModel.onPrimaryClicked() : null);
        TextViewBindingAdapter.setText(secondaryButton, viewModel != null ? viewModel.getSecondaryText() : null);
        // The two buttons are set independently, so one can be GONE while the other shows.
        secondaryButton.setVisibility(viewModel != null ? viewModel.getSecondaryVisibility() : View.GONE);
        secondaryButton.setOnClickListener(viewModel != null ? v -> viewModel.onSecondaryClicked() : null);
    }

    public static ItemPostCardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPostCardBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemPostCardBinding(bindingComponent, checkRootTag(view, "item_post_card"));
    }
}

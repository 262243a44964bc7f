package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zomato.restaurantkit.newRestaurant.viewmodels.PostWidgetViewModel;
import com.zomato.ui.android.databinding.ViewModelBinding;

/**
 * Binding of item_post_widget: event post: title and photos, which the view holder fills; a tap on the title selects the post.
 */
public class ItemPostWidgetBinding extends ViewModelBinding<PostWidgetViewModel> {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout mediaContainer;

    public ItemPostWidgetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        titleText = (TextView) views[1];
        mediaContainer = (LinearLayout) views[2];
    }

    @Override
    protected void bindViews(@Nullable PostWidgetViewModel viewModel) {
        TextViewBindingAdapter.setText(titleText, viewModel != null ? viewModel.getTitle() : null);
        titleText.setOnClickListener(viewModel != null ? v -> viewModel.onClick() : null);
    }

    @NonNull
    public static ItemPostWidgetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPostWidgetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return new ItemPostWidgetBinding(bindingComponent, checkRootTag(view, "item_post_widget"));
    }
}

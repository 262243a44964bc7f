package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.zomato.restaurantkit.newRestaurant.viewmodels.UserReviewViewModel;
import com.zomato.ui.android.databinding.ViewModelBinding;

/**
 * Binding of user_review_snippet: review: user, rating and text.
 */
public class UserReviewSnippetBinding extends ViewModelBinding<UserReviewViewModel> {
    @NonNull
    public final TextView userNameText;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final TextView reviewText;

    public UserReviewSnippetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 4);
        userNameText = (TextView) views[1];
        ratingText = (TextView) views[2];
        reviewText = (TextView) views[3];
    }

    @Override
    protected void bindViews(@Nullable UserReviewViewModel viewModel) {
        TextViewBindingAdapter.setText(userNameText, viewModel != null ? viewModel.getUserName() : null);
        TextViewBindingAdapter.setText(ratingText, viewModel != null ? viewModel.getRating() : null);
        TextViewBindingAdapter.setText(reviewText, viewModel != null ? viewModel.getText() : null);
    }

    @NonNull
    public static UserReviewSnippetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserReviewSnippetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return new UserReviewSnippetBinding(bindingComponent, checkRootTag(view, "user_review_snippet"));
    }
}

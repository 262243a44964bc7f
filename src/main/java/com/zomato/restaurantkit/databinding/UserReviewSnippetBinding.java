/*
 * Binds a review snippet. The constructor takes three TextViews at indices 1 to 3 of views, and
 * bindViews fills them with the model's user name, rating and review text. Every value becomes
 * null when the model is null, which clears all three views. The bind overloads pass the root
 * through checkRootTag with user_review_snippet, and the one-argument overload uses the default
 * binding component.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.TextView;

import com.zomato.restaurantkit.newRestaurant.viewmodels.UserReviewViewModel;
import com.zomato.ui.android.databinding.ViewModelBinding;

/** Binding of user_review_snippet: review: user, rating and text. */
public class UserReviewSnippetBinding extends ViewModelBinding<UserReviewViewModel> {
    public final TextView userNameText;
    public final TextView ratingText;
    public final TextView reviewText;

    public UserReviewSnippetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 4);
        userNameText = (TextView) views[1];
        ratingText = (TextView) views[2];
        reviewText = (TextView) views[3];
    }

    @Override
    protected void bindViews(UserReviewViewModel viewModel) {
        TextViewBindingAdapter.setText(userNameText, viewModel != null ? viewModel.getUserName() : null);
        // The rating is written with the same text setter as the name, so it appears as a plain
        // string in ratingText.
        TextViewBindingAdapter.setText(ratingText, viewModel != null ? viewModel.getRating() : null);
        TextViewBindingAdapter.setText(reviewText, viewModel != null ? viewModel.getText() : null);
    }

    public static UserReviewSnippetBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static UserReviewSnippetBinding bind(View view, DataBindingComponent bindingComponent) {
        return new UserReviewSnippetBinding(bindingComponent, checkRootTag(view, "user_review_snippet"));
    }
}

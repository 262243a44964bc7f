/*
 * Inflates its layout as a child of this frame and gives that layout a FeedHeaderViewModel, whose
 * getters the binding reads. The view model fixes the feed type, restaurant and user data and both
 * click listeners when it is constructed. Whether each part is visible is only a null check on its
 * data, so passing null hides that part.
 */
package com.zomato.ui.android.snippets.feed;

import android.content.Context;
import android.databinding.BaseObservable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.zomato.ui.android.binding.FeedHeaderSnippetBinding;
import com.zomato.ui.android.buttons.FollowButton;
import com.zomato.ui.android.nitro.snippets.restaurant.data.RestaurantSnippetData;
import com.zomato.ui.android.nitro.snippets.restaurant.model.WishlistActions;
import com.zomato.ui.android.nitro.snippets.user.data.UserSnippetData;

/**
 * The header of a feed post: what kind of post it is, and the restaurant and the user it is
 * about, each shown only when the post has it.
 */
public class FeedHeaderSnippet extends FrameLayout {
    private final FeedHeaderSnippetBinding binding;

    /** What the header shows above the post. */
    public enum HeaderType {
        NONE
    }

    public FeedHeaderSnippet(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToParent set to true, the inflated layout becomes this frame's child, and the
        // binding keeps references to its views.
        binding = FeedHeaderSnippetBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setViewModel(FeedHeaderViewModel viewModel) {
        binding.setViewModel(viewModel);
        // Runs the bindings now instead of at the next frame, so the header already shows the new
        // data when setViewModel returns.
        binding.executePendingBindings();
    }

    /** The header's data, and what a tap on the restaurant's wishlist or the user's follow button does. */
    public static class FeedHeaderViewModel extends BaseObservable {
        /**
         * These are public fields rather than getters, handed to the layout as the click handlers
         * of the wishlist and follow buttons. Either may be null.
         */
        public final WishlistActions.WishlistClickListener onRestaurantSnippetWishlistClick;
        public final FollowButton.FollowClickListener onUserSnippetFollowButtonClick;
        private final FeedTypeView.FeedTypeData feedTypeData;
        private final RestaurantSnippetData restaurantSnippetData;
        private final UserSnippetData userSnippetData;

        /**
         * All five values are final and set only here, so showing another post needs a new view
         * model. None of them is checked for null.
         */
        public FeedHeaderViewModel(FeedTypeView.FeedTypeData feedTypeData, RestaurantSnippetData restaurantSnippetData,
                                   UserSnippetData userSnippetData,
                                   WishlistActions.WishlistClickListener onRestaurantSnippetWishlistClick,
                                   FollowButton.FollowClickListener onUserSnippetFollowButtonClick) {
            this.feedTypeData = feedTypeData;
            this.restaurantSnippetData = restaurantSnippetData;
            this.userSnippetData = userSnippetData;
            this.onRestaurantSnippetWishlistClick = onRestaurantSnippetWishlistClick;
            this.onUserSnippetFollowButtonClick = onUserSnippetFollowButtonClick;
        }

        public FeedTypeView.FeedTypeData getFeedTypeData() {
            return feedTypeData;
        }

        public RestaurantSnippetData getRestaurantSnippetData() {
            return restaurantSnippetData;
        }

        public UserSnippetData getUserSnippetData() {
            return userSnippetData;
        }

        /**
         * The visibility flags are independent. For example, a view model with null user data
         * hides only the user snippet and still shows the feed type and restaurant.
         */
        public boolean isFeedTypeVisible() {
            return feedTypeData != null;
        }

        public boolean isRestaurantSnippetVisible() {
            return restaurantSnippetData != null;
        }

        public boolean isUserSnippetVisible() {
            return userSnippetData != null;
        }
    }
}

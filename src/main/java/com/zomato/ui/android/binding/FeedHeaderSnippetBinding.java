/*
 * Binds a feed header view model onto a vertical layout that holds a feed-type row, a restaurant
 * snippet and a user snippet. Setting a view model, or a change notification from it, sets bits in
 * dirtyFlags under the object lock and asks for a rebind. executeBindings later takes and clears
 * those bits in one step and updates only the views whose bits are set. Each visibility property
 * has its own bit, so one visibility change reapplies only that view's visibility. Replacing the
 * view model or invalidating everything refreshes every view's data, listeners and visibility.
 */
package com.zomato.ui.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.LiveDataBinding;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.library.zomato.ordering.BR;
import com.library.zomato.ordering.R;
import com.zomato.ui.android.buttons.FollowButton;
import com.zomato.ui.android.nitro.snippets.restaurant.NitroRestaurantSnippet;
import com.zomato.ui.android.nitro.snippets.user.NitroUserSnippet;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.ui.android.snippets.feed.FeedTypeView;

public class FeedHeaderSnippetBinding extends LiveDataBinding {
    /**
     * No included layouts and no views looked up by id, so mapBindings finds all four views
     * through their binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final FeedTypeView feedTypeView;
    @NonNull
    public final NitroRestaurantSnippet restaurantSnippet;
    @NonNull
    public final NitroUserSnippet userSnippet;

    @Nullable
    private FeedHeaderSnippet.FeedHeaderViewModel viewModel;
    /**
     * Bit 1 means the view model was replaced or all its properties changed, 2 is feedTypeVisible,
     * 4 is restaurantSnippetVisible, 8 is userSnippetVisible and 16 is a full invalidation; the
     * constructor's invalidateAll replaces the -1 start value with 16.
     */
    private long dirtyFlags = -1;

    public FeedHeaderSnippetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Four slots: index 0 is the root layout and 1 to 3 are the feed type view and the two
        // snippets; each mapped view then has the tag that located it cleared.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.feedTypeView = ((FeedTypeView) bindings[1]);
        this.feedTypeView.setTag(null);
        this.restaurantSnippet = ((NitroRestaurantSnippet) bindings[2]);
        this.restaurantSnippet.setTag(null);
        this.userSnippet = ((NitroUserSnippet) bindings[3]);
        this.userSnippet.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view before any view model is set;
        // with no view model, all three views end up GONE and receive null data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough because 16 alone is part of every update mask
            // in executeBindings (17, 19, 21 and 25).
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is still waiting for executeBindings to clear it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel variable is known here; any other id returns false and leaves the
        // binding unchanged.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((FeedHeaderSnippet.FeedHeaderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable FeedHeaderSnippet.FeedHeaderViewModel viewModel) {
        // Registers the new view model as observed slot 0, the only slot given to super, so its
        // notifications arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 alone is enough, because it is part of every mask in executeBindings, so data,
            // listeners and all three visibilities are re-read from the new object.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public FeedHeaderSnippet.FeedHeaderViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true for a recognised change tells the base class a rebind is needed; false
        // means the notification is ignored.
        switch (localFieldId) {
            case 0:
                return onViewModelChange((FeedHeaderSnippet.FeedHeaderViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Maps a property id to its bit; any property not listed, such as the snippet data behind the
     * getters, is ignored, so new snippet data only shows after an _all notification or a new view
     * model.
     */
    private boolean onViewModelChange(FeedHeaderSnippet.FeedHeaderViewModel feedHeaderSnippetViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == BR.feedTypeVisible) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == BR.restaurantSnippetVisible) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == BR.userSnippetVisible) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags in one locked step means a change that arrives while
        // views are being updated sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        FeedHeaderSnippet.FeedHeaderViewModel viewModel = this.viewModel;
        FeedTypeView.FeedTypeData viewModelFeedTypeData = null;
        com.zomato.ui.android.nitro.snippets.restaurant.model.WishlistActions.WishlistClickListener viewModelOnRestaurantSnippetWishlistClickAsWishlishClickListener = null;
        com.zomato.ui.android.nitro.snippets.user.data.UserSnippetData viewModelUserSnippetData = null;
        FollowButton.FollowClickListener viewModelOnUserSnippetFollowButtonClickAsFollowClickListener = null;
        com.zomato.ui.android.nitro.snippets.restaurant.data.RestaurantSnippetData viewModelRestaurantSnippetData = null;
        int feedTypeVisibility = 0;
        int restaurantSnippetVisibility = 0;
        int userSnippetVisibility = 0;

        // Example: if only userSnippetVisible changed, dirtyFlags is 8. Then 8 & 17, 8 & 21 and 8
        // & 19 are all 0 but 8 & 25 is 8, so only the user snippet's visibility is recomputed and
        // applied.
        if ((dirtyFlags & 31) != 0) {
            // Data and listeners are read only for a new view model or a full invalidation; with a
            // null view model they stay null, and null is pushed into the views below.
            if ((dirtyFlags & 17) != 0 && viewModel != null) {
                viewModelOnRestaurantSnippetWishlistClickAsWishlishClickListener = viewModel.onRestaurantSnippetWishlistClick;
                viewModelRestaurantSnippetData = viewModel.getRestaurantSnippetData();
                viewModelFeedTypeData = viewModel.getFeedTypeData();
                viewModelOnUserSnippetFollowButtonClickAsFollowClickListener = viewModel.onUserSnippetFollowButtonClick;
                viewModelUserSnippetData = viewModel.getUserSnippetData();
            }

            if ((dirtyFlags & 21) != 0) {
                // A null view model counts as not visible, and not visible maps to GONE rather
                // than INVISIBLE, so the snippet takes no space.
                boolean restaurantSnippetVisible = false;
                if (viewModel != null) {
                    restaurantSnippetVisible = viewModel.isRestaurantSnippetVisible();
                }
                if ((dirtyFlags & 21) != 0) {
                    if (restaurantSnippetVisible) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                restaurantSnippetVisibility = restaurantSnippetVisible ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 19) != 0) {
                boolean feedTypeVisible = false;
                if (viewModel != null) {
                    feedTypeVisible = viewModel.isFeedTypeVisible();
                }
                if ((dirtyFlags & 19) != 0) {
                    if (feedTypeVisible) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
                feedTypeVisibility = feedTypeVisible ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 25) != 0) {
                boolean userSnippetVisible = false;
                if (viewModel != null) {
                    userSnippetVisible = viewModel.isUserSnippetVisible();
                }
                if ((dirtyFlags & 25) != 0) {
                    if (userSnippetVisible) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
                userSnippetVisibility = userSnippetVisible ? View.VISIBLE : View.GONE;
            }
        }

        // Each view update below tests the same mask as its computation above, so a view is
        // touched only when its value was recomputed in this pass.
        if ((dirtyFlags & 19) != 0) {
            this.feedTypeView.setVisibility(feedTypeVisibility);
        }
        // Data and listeners for all three views are applied together because they were all read
        // from the view model under mask 17.
        if ((dirtyFlags & 17) != 0) {
            this.feedTypeView.setData(viewModelFeedTypeData);
            this.restaurantSnippet.setRestaurantSnippetData(viewModelRestaurantSnippetData);
            this.restaurantSnippet.setWishlistClickListener(viewModelOnRestaurantSnippetWishlistClickAsWishlishClickListener);
            this.userSnippet.setUserSnippetData(viewModelUserSnippetData);
            this.userSnippet.setFollowButtonClickInterface(viewModelOnUserSnippetFollowButtonClickAsFollowClickListener);
        }
        if ((dirtyFlags & 21) != 0) {
            this.restaurantSnippet.setVisibility(restaurantSnippetVisibility);
        }
        if ((dirtyFlags & 25) != 0) {
            this.userSnippet.setVisibility(userSnippetVisibility);
        }
    }

    @NonNull
    public static FeedHeaderSnippetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeedHeaderSnippetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FeedHeaderSnippetBinding) DataBindingUtil.inflate(inflater, R.layout.feed_header_snippet, root, attachToRoot, bindingComponent);
    }

}

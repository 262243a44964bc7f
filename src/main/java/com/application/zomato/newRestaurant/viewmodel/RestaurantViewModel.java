/*
 * Serves as the presenter's listener and the floating bar's data source, and the layout observes
 * it through data binding. The presenter reports through onDataFetchStarted, onRestaurantLoaded,
 * onDataFetchFailed and showItems. The first three store state and call notifyChange, while
 * showItems writes straight to the adapter. Most getters derive from the stored restaurant and
 * return empty or zero values until it loads. The bookmark and recommend flags are local and only
 * add one to the server's counts. Setting them does not notify, so callers redraw the bar
 * themselves.
 */
package com.application.zomato.newRestaurant.viewmodel;

import android.databinding.BaseObservable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.application.zomato.app.AppLogger;
import com.application.zomato.newRestaurant.adapter.RestaurantPageAdapter;
import com.application.zomato.newRestaurant.presenter.RestaurantPresenter;
import com.application.zomato.newRestaurant.widgets.floating.FloatingListener;
import com.application.zomato.search.nitrosearchsuggestions.model.data.RecentlyViewedRestaurants;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.restaurantkit.newRestaurant.RestaurantFormatter;
import com.zomato.restaurantkit.newRestaurant.interfaces.RestaurantActionListener;
import com.zomato.restaurantkit.newRestaurant.items.ItemGroup;
import com.zomato.restaurantkit.newRestaurant.models.Restaurant2;
import com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantPhotosViewModel;
import com.zomato.ui.android.mvvm.data.ItemData;
import com.zomato.ui.android.nitro.snippets.restaurant.data.RestaurantSnippetActions;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The restaurant screen's state: loading, the loaded restaurant's header and rows, or the error
 * with its retry; and the floating bar's state. The presenter fills it. A loaded restaurant is kept
 * among the recently viewed ones that the empty search box lists.
 */
public class RestaurantViewModel extends BaseObservable implements RestaurantPresenter.Listener, FloatingListener {
    /**
     * Created from the screen's arguments and owned by this view model. onDestroy passes
     * destruction on to it, and its callbacks then drop late results.
     */
    private final RestaurantPresenter presenter;
    private final RestaurantPageAdapter adapter;
    private Restaurant2 restaurant;
    private RestaurantSnippetActions snippetData;
    private RestaurantPhotosViewModel photosViewModel;
    /**
     * Set by a failed fetch and cleared when a new fetch starts, so a retry hides the error view.
     */
    private boolean noContentVisible;
    private int noContentViewType;
    private boolean bookmarked;
    private boolean recommended;

    public RestaurantViewModel(Bundle arguments, RestaurantActionListener actionListener) {
        adapter = new RestaurantPageAdapter(actionListener);
        presenter = new RestaurantPresenter(arguments);
        presenter.setListener(this);
    }

    public void start() {
        presenter.provideData();
    }

    public void onDestroy() {
        presenter.onDestroy();
    }

    public RestaurantPresenter getPresenter() {
        return presenter;
    }

    public RestaurantPageAdapter getAdapter() {
        return adapter;
    }

    public Restaurant2 getRestaurant() {
        return restaurant;
    }

    @Override
    public void onDataFetchStarted() {
        noContentVisible = false;
        notifyChange();
    }

    @Override
    public void onRestaurantLoaded(Restaurant2 restaurant) {
        this.restaurant = restaurant;
        // Every successful load records the restaurant among the recently viewed ones, with its
        // id, name and locality.
        RecentlyViewedRestaurants.add(restaurant.getId(), restaurant.getName(), restaurant.getLocalityVerbose());
        snippetData = new RestaurantSnippetActions(restaurant.getName(),
                RestaurantFormatter.formatCuisines(restaurant.getCuisines(), restaurant.getEstablishments()));
        // A restaurant without images gets an empty list instead of null.
        photosViewModel = new RestaurantPhotosViewModel(restaurant.getImages() == null
                ? Collections.<String>emptyList() : restaurant.getImages());
        notifyChange();
    }

    @Override
    public void onDataFetchFailed(boolean noNetwork) {
        noContentVisible = true;
        // 0 marks a missing network and 1 a server failure. The layout reads the number through
        // getNoContentViewType.
        noContentViewType = noNetwork ? 0 : 1;
        notifyChange();
    }

    @Override
    public void showItems(ArrayList<ItemData> items, ItemGroup group) {
        // PAGE replaces every row. Any other group's rows take the place of that group's button,
        // and this is how showAll expands a section.
        if (group == ItemGroup.PAGE) {
            adapter.setData(items);
        } else {
            adapter.replaceButton(group.getButtonType(), items);
        }
    }

    @Override
    public void showItem(ItemData item) {
        adapter.updateItem(item);
    }

    public boolean isLoaded() {
        return restaurant != null;
    }

    public String getHeaderImageUrl() {
        // The first image is used for the header. A missing or empty image list gives null.
        return restaurant == null || ListUtils.isEmpty(restaurant.getImages()) ? null : restaurant.getImages().get(0);
    }

    /** The header's colour behind its image; none until the restaurant is loaded. */
    public Integer getPlaceholderColor() {
        // Boxed so it can be null before the restaurant loads.
        return restaurant == null ? null : AppLogger.getColor(restaurant.getHeaderColor());
    }

    /** The header image is darkened a little under the toolbar. */
    public float getOverlayAlpha() {
        // Alpha is 0 when there is no header image and 0.2 when there is one.
        return getHeaderImageUrl() == null ? 0f : 0.2f;
    }

    public int getToolbarAlpha() {
        // Fully opaque (255) once loaded, fully transparent (0) before.
        return isLoaded() ? 255 : 0;
    }

    public boolean isNoContentVisible() {
        return noContentVisible;
    }

    public int getNoContentViewType() {
        return noContentViewType;
    }

    public View.OnClickListener getOnRefreshListener() {
        // A retry runs the same presenter's fetch again with the same arguments.
        return v -> presenter.provideData();
    }

    /** The restaurant's link to share; null until loaded or when it has none. */
    public String getShareUrl() {
        return restaurant == null || TextUtils.isEmpty(restaurant.getUrl()) ? null : restaurant.getUrl();
    }

    public RestaurantPhotosViewModel getPhotosViewModel() {
        return photosViewModel;
    }

    public RestaurantSnippetActions getSnippetData() {
        return snippetData;
    }

    public void setBookmarked(boolean bookmarked) {
        this.bookmarked = bookmarked;
    }

    public void setRecommended(boolean recommended) {
        this.recommended = recommended;
    }

    @Override
    public boolean isBookmarked() {
        return bookmarked;
    }

    @Override
    public int bookmarkCount() {
        // A restaurant with 12 bookmarks shows 13 once the user bookmarks it here. Before loading,
        // the count is 0 or 1.
        return (restaurant == null ? 0 : restaurant.getBookmarksCount()) + (bookmarked ? 1 : 0);
    }

    @Override
    public boolean isRecommended() {
        return recommended;
    }

    @Override
    public int recommendCount() {
        // Counted the same way as bookmarks: 4 recommendations plus the user's own give 5.
        return (restaurant == null ? 0 : restaurant.getRecommendationsCount()) + (recommended ? 1 : 0);
    }

    @Override
    public boolean hasReview() {
        // True only when the loaded restaurant carries the user's own review.
        return restaurant != null && restaurant.getUserReview() != null;
    }

    @Override
    public int reviewCount() {
        return restaurant == null ? 0 : restaurant.getReviewsCount();
    }

    @Override
    public boolean bookmarkEnabled() {
        // Every floating bar action stays disabled until the restaurant has loaded.
        return isLoaded();
    }

    @Override
    public boolean photoEnabled() {
        return isLoaded();
    }

    @Override
    public boolean reviewEnabled() {
        return isLoaded();
    }

    @Override
    public boolean recommendEnabled() {
        return isLoaded();
    }
}

/*
 * Connects the server to the page's listener. restoreState reads the id, getRequestParams turns it
 * into the query, and fetchFromNetwork runs the call asynchronously. On success, showRestaurant
 * stores the restaurant and builds the whole page. A later showAll reuses the stored restaurant to
 * build only the hidden rows of one section, then hands them to the listener under that section's
 * group. The busy flag and isDestroyed guard the asynchronous callbacks. expandedGroup is set only
 * for the length of one showAll call, and that is how addExtraItems tells an expansion apart from
 * any other call.
 */
package com.application.zomato.newRestaurant.presenter;

import android.os.Bundle;

import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.restaurantkit.R;
import com.zomato.restaurantkit.newRestaurant.data.PromoItem;
import com.zomato.restaurantkit.newRestaurant.data.RestaurantItem;
import com.zomato.restaurantkit.newRestaurant.handlers.RestaurantActionHandler;
import com.zomato.restaurantkit.newRestaurant.items.ItemGroup;
import com.zomato.restaurantkit.newRestaurant.items.common.MenuEntryItem;
import com.zomato.restaurantkit.newRestaurant.models.BrunchItem;
import com.zomato.restaurantkit.newRestaurant.models.BuffetPrice;
import com.zomato.restaurantkit.newRestaurant.models.PhotoInfo;
import com.zomato.restaurantkit.newRestaurant.models.PromoModel;
import com.zomato.restaurantkit.newRestaurant.models.Restaurant2;
import com.zomato.restaurantkit.newRestaurant.presenter.BaseRestaurantPresenter;
import com.zomato.ui.android.mvvm.data.ItemData;
import com.zomato.zdatakit.restaurantModals.PostEvent;
import com.zomato.zdatakit.restaurantModals.ZMerchantPost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The restaurant screen's presenter: it fetches the restaurant named by the screen's "res_id" from
 * the server and shows its page, section by section in SECTION_KEYS order, then the footer.
 */
public class RestaurantPresenter extends BaseRestaurantPresenter<Restaurant2, RestaurantPresenter.Listener> {
    /**
     * The list's order is the page's section order. A key not in this list gets no section from
     * showRestaurant. Arrays.asList gives a fixed-size list.
     */
    static final List<String> SECTION_KEYS = Arrays.asList("info", "about", "menu", "photos", "details",
            "function_booking", "buffet", "brunch", "posts", "events", "reviews");

    /**
     * Zero when the screen has no bundle or the bundle has no "res_id". It is then sent as "0".
     */
    private int resId;
    /**
     * Non-null only while showAll is running.
     */
    private ItemGroup expandedGroup;

    public RestaurantPresenter(Bundle bundle) {
        super(bundle);
    }

    @Override
    protected void restoreState(Bundle bundle) {
        // Bundle.getInt returns 0 for a missing key, so a bundle without "res_id" also gives 0.
        resId = bundle == null ? 0 : bundle.getInt("res_id");
    }

    @Override
    protected Map<String, String> getRequestParams() {
        Map<String, String> params = new HashMap<>();
        params.put("res_id", String.valueOf(resId));
        return params;
    }

    @Override
    public void fetchFromNetwork(final ItemGroup group, Map<String, String> params) {
        // Set before the call is queued. Both callbacks clear it, even after destruction, so the
        // flag never stays set once the call ends.
        busy = true;
        RetrofitHelper.createService(RestaurantService.class).getRestaurant(params).enqueue(new Callback<Restaurant2>() {
            @Override
            public void onResponse(Call<Restaurant2> call, Response<Restaurant2> response) {
                busy = false;
                // Results that arrive after destruction are dropped, and the listener is not
                // called.
                if (isDestroyed()) {
                    return;
                }
                // An HTTP error or an empty body is reported as a server failure (false). Only
                // onFailure, where the call itself failed, reports true.
                if (response.isSuccessful() && response.body() != null) {
                    showRestaurant(response.body(), group);
                } else {
                    listener.onDataFetchFailed(false);
                }
            }

            @Override
            public void onFailure(Call<Restaurant2> call, Throwable t) {
                busy = false;
                if (!isDestroyed()) {
                    listener.onDataFetchFailed(true);
                }
            }
        });
    }

    private void showRestaurant(Restaurant2 restaurant, ItemGroup group) {
        // Stored before any section is built, because showAll later reads it to expand a section
        // without fetching again.
        this.restaurant = restaurant;
        ArrayList<ItemData> items = new ArrayList<>();
        for (String key : SECTION_KEYS) {
            addSectionsForKey(items, key);
        }
        addFooter(items);
        listener.onRestaurantLoaded(restaurant);
        // A null group means a plain page load and becomes PAGE, which the view model handles by
        // replacing every row.
        listener.showItems(items, group == null ? ItemGroup.PAGE : group);
    }

    @Override
    protected boolean hasMorePhotos() {
        return false;
    }

    /**
     * Shows the rest of the section whose "See all" was tapped, the rows the page left out, for
     * the view to put in that button's place.
     */
    public void showAll(ItemGroup group) {
        // Nothing can be expanded before the first successful fetch.
        if (restaurant == null || isDestroyed()) {
            return;
        }
        ArrayList<ItemData> items = new ArrayList<>();
        // expandedGroup is set just around addExtraItems and cleared right after. Any other call
        // of addExtraItems therefore sees null, matches no branch and adds no rows.
        expandedGroup = group;
        addExtraItems(items);
        expandedGroup = null;
        listener.showItems(items, group);
    }

    /**
     * The rows of the expanded section past the two the page shows; none while no section is being
     * expanded, as when the page itself is built.
     */
    @Override
    protected void addExtraItems(ArrayList<ItemData> items) {
        // Posts and events are skipped by position. With 5 posts, subList(2, 5) gives posts 3 to
        // 5. With 1 post, subList(1, 1) is empty, because Math.min keeps the start inside the
        // list. Posts for which createPostItem returns null are dropped.
        if (expandedGroup == ItemGroup.POSTS && restaurant.getMerchantPosts() != null) {
            for (ZMerchantPost post : restaurant.getMerchantPosts().subList(Math.min(2, restaurant.getMerchantPosts().size()),
                    restaurant.getMerchantPosts().size())) {
                ItemData row = createPostItem(post.getPost());
                if (row != null) {
                    items.add(row);
                }
            }
        } else if (expandedGroup == ItemGroup.EVENTS && restaurant.getEvents() != null) {
            for (PostEvent event : restaurant.getEvents().subList(Math.min(2, restaurant.getEvents().size()),
                    restaurant.getEvents().size())) {
                // Null events in the tail are skipped, but nulls among the first two still count
                // as two of the shown places.
                if (event != null) {
                    items.add(createPostItem(event));
                }
            }
        } else if (expandedGroup == ItemGroup.BUFFET && restaurant.getBuffets() != null) {
            // Buffets and brunches go through skipShown, which counts only non-null entries,
            // unlike the subList skipping used for posts and events.
            for (BuffetPrice price : skipShown(restaurant.getBuffets())) {
                items.add(createPriceItem(restaurant.getCurrency() + " " + price.getPrice(), price.isTaxExtra(), price.getTimings()));
            }
        } else if (expandedGroup == ItemGroup.BRUNCH && restaurant.getBrunchItems() != null) {
            for (BrunchItem brunch : skipShown(restaurant.getBrunchItems())) {
                items.add(createPriceItem(ResourceUtils.getString(R.string.brunch_price, restaurant.getCurrency(), brunch.getPrice()),
                        brunch.isTaxExtra(), brunch.getTimings()));
            }
        }
        // Only a last row that is a MenuEntryItem gets the last-row flag. A list ending in any
        // other kind of row is left as it is.
        if (!items.isEmpty() && items.get(items.size() - 1) instanceof MenuEntryItem) {
            ((MenuEntryItem) items.get(items.size() - 1)).setIsLast(true);
        }
    }

    /** The non-null entries after the first two, which the page shows. */
    private static <T> List<T> skipShown(List<T> entries) {
        List<T> rest = new ArrayList<>();
        int shown = 0;
        for (T entry : entries) {
            // The post-increment compares before counting, and nulls never count. For [a, null, b,
            // c], shown is 0, 1 and 2 for a, b and c, so only c is kept.
            if (entry != null && shown++ >= 2) {
                rest.add(entry);
            }
        }
        return rest;
    }

    @Override
    protected RestaurantItem createRestaurantItem(int id, PhotoInfo info, RestaurantActionHandler handler) {
        return new RestaurantItem(id, info, handler);
    }

    @Override
    protected PromoItem createPromoItem(PromoModel promoModel, RestaurantActionHandler handler, int id) {
        return new PromoItem(promoModel, handler, id);
    }

    @Override
    public boolean showReviewDetails() {
        return true;
    }

    @Override
    public boolean showHeaderExtras() {
        return true;
    }

    /** The page in the restaurant owner's mode, with its edit and reply actions. */
    @Override
    public boolean isMerchantMode() {
        // With no bundle or no "merchant_mode" flag, the page is the normal one.
        return bundle != null && bundle.getBoolean("merchant_mode");
    }

    public interface Listener extends BaseRestaurantPresenter.RestaurantViewListener {
        void onRestaurantLoaded(Restaurant2 restaurant);

        /** The fetch failed: without a network when noNetwork, else the server's failure. */
        void onDataFetchFailed(boolean noNetwork);
    }
}

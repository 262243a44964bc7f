package com.zomato.restaurantkit.newRestaurant.presenter;

import com.zomato.restaurantkit.newRestaurant.items.ItemGroup;

import java.util.Map;

/**
 * Where the restaurant page's data comes from, and how much of it the page shows.
 */
public interface RestaurantDataSource {
    /**
     * Fetches the restaurant with the given request params and shows the rows of the group, or of
     * the whole page when the group is null.
     */
    void fetchFromNetwork(ItemGroup group, Map<String, String> params);

    boolean showReviewDetails();

    boolean showHeaderExtras();

    boolean isMerchantMode();
}

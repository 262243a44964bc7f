package com.zomato.restaurantkit.newRestaurant.handlers;

/**
 * Page state that rows share through the presenter: named on/off flags.
 */
public interface RestaurantActionHandler {
    void setFlag(String key, boolean flag);

    boolean isFlagSet(String key);
}

/*
 * Callback a restaurant row invokes after a tap has opened the restaurant screen, passing the
 * restaurant and the row's bind-time position.
 */
package com.application.zomato.activities.brandpage.listener;

import com.application.zomato.data.Restaurant2;

public interface RestaurantClickListener {
    public void onRestaurantClick(Restaurant2 restaurant,int position);
}

/*
 * Retrofit GET on the "restaurant" path. Each map entry becomes a query parameter, and the body is
 * parsed into a Restaurant2.
 */
package com.application.zomato.newRestaurant.presenter;

import com.zomato.restaurantkit.newRestaurant.models.Restaurant2;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/** The restaurant page's API. */
public interface RestaurantService {
    @GET("restaurant")
    Call<Restaurant2> getRestaurant(@QueryMap Map<String, String> params);
}

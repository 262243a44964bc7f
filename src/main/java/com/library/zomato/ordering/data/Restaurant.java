/*
 * Public fields that Gson fills from the JSON keys named on each one. Rail's Restaurant
 * constructor copies several of them into a home rail card.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurant.RestaurantRating;

import java.io.Serializable;

/** A restaurant as the ordering API sends it. */
public class Restaurant implements Serializable {
    @Expose
    @SerializedName("id")
    public int id;
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("thumb")
    public String thumb;
    @Expose
    @SerializedName("cuisines")
    public String cuisines;
    @Expose
    @SerializedName("locality")
    public String locality;
    @Expose
    @SerializedName("rating")
    public RestaurantRating rating;
    /**
     * Starts at 1, so JSON without this key leaves it at 1 rather than 0.
     */
    @Expose
    @SerializedName("is_delivering")
    public int isDelivering = 1;
    @Expose
    @SerializedName("delivery_time")
    public String deliveryTime;
}

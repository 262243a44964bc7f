/*
 * Gson response model for the brand page, with each field bound to its JSON key by @SerializedName
 * and @Expose. toRestaurantItems turns the restaurant list into type-3 rows, giving every row the
 * response's outlet sort text and distance flag.
 */
package com.application.zomato.activities.brandpage.item.response;

import com.application.zomato.activities.brandpage.item.restaurant.BrandRestaurantItem;
import com.application.zomato.data.Restaurant2;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.android.recyclerview.RecyclerViewItem;

import java.util.ArrayList;
import java.util.List;

public class BrandPageData {

    public String getCcpImage() {
        return ccpImage;
    }

    @Expose
    @SerializedName("ccp_image")
    String ccpImage;

    public List<Restaurant2> getRestaurants() {
        return restaurants;
    }

    public int getNumFound() {
        return numFound;
    }

    /**
     * Expects restaurants to be non-null, because the for-each loop throws NullPointerException on
     * a response without a "restaurants" list.
     */
    public List<RecyclerViewItem> toRestaurantItems() {
        List<RecyclerViewItem> items = new ArrayList<>();
        for (Restaurant2 restaurant : restaurants){
            items.add(new BrandRestaurantItem(restaurant,outletSortedText,shouldShowDistance));
        }
        return items;
    }

    @Expose
    @SerializedName("restaurants")
    private List<Restaurant2> restaurants;

    @Expose
    @SerializedName("num_found")
    private int numFound;

    public String getBrandColor() {
        return brandColor;
    }

    @Expose
    @SerializedName("brand_color")
    private String brandColor;

    public String getBrandLogo() {
        return brandLogo;
    }

    @Expose
    @SerializedName("brand_logo")
    private String brandLogo;

    @Expose
    @SerializedName("brand_page_restaurant")
    private Restaurant2 brandPageRestaurant;

    public Restaurant2 getBrandPageRestaurant() {
        return brandPageRestaurant;
    }

    @Expose
    @SerializedName("outlet_sorted_text")
    String outletSortedText;

    /**
     * A primitive that reads false when the key is absent; it is autoboxed into each
     * BrandRestaurantItem, so those items never carry null.
     */
    @Expose
    @SerializedName("should_show_distance")
    boolean shouldShowDistance;
}

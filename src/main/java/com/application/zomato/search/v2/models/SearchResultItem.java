/*
 * Holds a result as Gson parses it: fields take their JSON keys through SerializedName and are
 * read only through getters. The nested Details carries the name, locality, rating text and
 * restaurant id.
 */
package com.application.zomato.search.v2.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.Restaurant;

/**
 * One restaurant in the search results (Gson): what its snippet shows.
 */
public class SearchResultItem {

    /**
     * Expose counts only when Gson is built to exclude unexposed fields; every field here carries
     * it.
     */
    @Expose @SerializedName("details") private Details details;
    @Expose @SerializedName("restaurant") private Restaurant restaurant;
    /**
     * An int, so a missing key reads as 0.
     */
    @Expose @SerializedName("country_isd_code") private int countryISDCode;

    public Details getDetails() {
        return details;
    }

    public Restaurant getRestaurant() {
        return restaurant;
    }

    public int getCountryISDCode() {
        return countryISDCode;
    }

    public static class Details {
        @Expose @SerializedName("name") private String name;
        @Expose @SerializedName("locality") private String locality;
        @Expose @SerializedName("rating") private String rating;
        /**
         * An Integer, so a missing id stays null rather than 0.
         */
        @Expose @SerializedName("restaurant_id") private Integer restaurantId;

        public String getName() {
            return name;
        }

        public String getLocality() {
            return locality;
        }

        public String getRating() {
            return rating;
        }

        public Integer getRestaurantId() {
            return restaurantId;
        }
    }
}

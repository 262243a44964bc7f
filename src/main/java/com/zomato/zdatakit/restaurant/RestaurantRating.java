package com.zomato.zdatakit.restaurant;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A restaurant's aggregate rating as text, with the colour it is shown in. */
public class RestaurantRating implements Serializable {
    @Expose
    @SerializedName("aggregate_rating")
    private String rating;
    @Expose
    @SerializedName("rating_color")
    private String color;

    public RestaurantRating(String rating, String color) {
        this.rating = rating;
        this.color = color;
    }

    public String getRating() {
        return rating;
    }

    public String getColor() {
        return color;
    }
}

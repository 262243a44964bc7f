package com.zomato.zdatakit.restaurant;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A restaurant's rating as the server sends it: the rating text (such as "4.2") and its colour. */
public class RestaurantRating implements Serializable {
    @SerializedName("rating")
    @Expose
    private String rating;
    @SerializedName("color")
    @Expose
    private String color;

    public String getRating() {
        return rating;
    }

    public String getColor() {
        return color;
    }
}

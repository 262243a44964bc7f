/*
 * Gson model whose three private fields are filled from the title, subtitle and image_url keys and
 * read through plain getters. The class has no setters, so nothing in it writes the fields, and
 * each field stays null when its key is absent.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A special event card (Gson): its title, subtitle and picture.
 */
public class SpecialEventsData implements Serializable {

    @Expose @SerializedName("title") private String title;
    @Expose @SerializedName("subtitle") private String subtitle;
    @Expose @SerializedName("image_url") private String imageUrl;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}

package com.zomato.restaurantkit.newRestaurant.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.restaurantkit.newRestaurant.data.SpecialEventsData;

/**
 * A magic cell in the search results (Gson): a special event card shown in place of a restaurant,
 * at its list position.
 */
public class MagicCellData extends SpecialEventsData {

    @Expose @SerializedName("position") private int position;

    public int getPosition() {
        return position;
    }
}

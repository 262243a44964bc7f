package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A restaurant as a search result carries it (Gson). */
public class Restaurant implements Serializable {

    @Expose @SerializedName("id") private int id;
    @Expose @SerializedName("name") private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

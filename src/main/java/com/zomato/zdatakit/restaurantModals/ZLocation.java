package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A place the app knows by id and name, such as a delivery subzone. */
public class ZLocation implements Serializable {
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("name")
    private String name;

    /** Wrapper for one JSON element holding a "subzone" object. */
    public static class Container implements Serializable {
        @Expose
        @SerializedName("subzone")
        private ZLocation location;
    }
}

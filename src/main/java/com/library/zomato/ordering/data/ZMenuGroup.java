package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/** A customisation group of a menu item: its choices. */
public class ZMenuGroup implements Serializable {
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("items")
    private ArrayList<ZMenuItem> items = new ArrayList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ArrayList<ZMenuItem> getItems() {
        return items;
    }

    /** Wrapper for one JSON element holding a "group" object. */
    public static class Container implements Serializable {
        @Expose
        @SerializedName("group")
        private ZMenuGroup group;
    }
}

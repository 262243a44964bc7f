/*
 * A category filled by Gson, with a name, a rank and its items. name and items start non-null, and
 * setters let the name and rank change after parsing.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/** A category of a menu ("Starters"), its rank among the menu's categories and its items. */
public class ZMenuCategory implements Serializable {
    @Expose
    @SerializedName("name")
    private String name = "";
    /**
     * 0 when the key is absent.
     */
    @Expose
    @SerializedName("rank")
    private int categoryRank;
    @Expose
    @SerializedName("items")
    private ArrayList<ZMenuItem> items = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCategoryRank() {
        return categoryRank;
    }

    public void setCategoryRank(int categoryRank) {
        this.categoryRank = categoryRank;
    }

    /**
     * Returns the list itself, so a caller's changes to it change this category.
     */
    public ArrayList<ZMenuItem> getItems() {
        return items;
    }
}

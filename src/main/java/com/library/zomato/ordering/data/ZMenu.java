/*
 * A menu filled by Gson: an id, a name and its categories in the order sent. name starts empty and
 * categories starts as an empty list, so a missing key leaves neither null.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/** One menu of a restaurant (a restaurant may have several): its categories of items. */
public class ZMenu implements Serializable {
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("name")
    private String name = "";
    @Expose
    @SerializedName("categories")
    private ArrayList<ZMenuCategory> categories = new ArrayList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the list itself, so a caller that adds or removes categories changes this menu.
     */
    public ArrayList<ZMenuCategory> getCategories() {
        return categories;
    }
}

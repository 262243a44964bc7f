package com.library.zomato.ordering.nitro.combo.api.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A tag shown on a menu item (above or below it): its text and colour. */
public class MealsTag implements Serializable {
    @Expose
    @SerializedName("text")
    private String text;
    @Expose
    @SerializedName("color")
    private String color;
}

package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A line shown under an item, with its colour ("#RRGGBB"). */
public class BottomText implements Serializable {
    @Expose
    @SerializedName("text")
    private String text;
    @Expose
    @SerializedName("color")
    private String color;

    public String getText() {
        return text;
    }

    public String getColor() {
        return color;
    }
}

package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A line of a tile: an icon-font icon and a title, each with its colour. */
public class TextViewObject implements Serializable {
    @Expose
    @SerializedName("title")
    public TextObject title;
    @Expose
    @SerializedName("icon")
    public TextObject icon;
}

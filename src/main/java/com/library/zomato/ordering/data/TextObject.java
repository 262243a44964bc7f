package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A text with its colour, and a shorter form for narrow places. */
public class TextObject implements Serializable {
    @Expose
    @SerializedName("text")
    public String text;
    @Expose
    @SerializedName("short_text")
    public String shortText;
    @Expose
    @SerializedName("color")
    public String color;
}

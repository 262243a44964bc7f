package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The ordering user as the order prerequisites send it. */
public class User implements Serializable {
    @Expose
    @SerializedName("id")
    private int id;
}

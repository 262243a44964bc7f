package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/** The lines of a placed order; the total lines come first with the grand total. */
public class ZOrder implements Serializable {
    @Expose
    @SerializedName("total")
    private ArrayList<OrderItem> total;

    public ArrayList<OrderItem> getTotal() {
        return total;
    }
}

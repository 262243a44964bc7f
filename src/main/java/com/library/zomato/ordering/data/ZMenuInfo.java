package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.ZLocation;

import java.io.Serializable;
import java.util.ArrayList;

/** A restaurant's ordering menu as the order server sends it: the subzones the restaurant delivers to. */
public class ZMenuInfo implements Serializable {
    @Expose
    @SerializedName("delivery_subzones")
    private ArrayList<ZLocation> deliverySubzones = new ArrayList<>();

    public ArrayList<ZLocation> getDeliverySubzones() {
        return deliverySubzones;
    }
}

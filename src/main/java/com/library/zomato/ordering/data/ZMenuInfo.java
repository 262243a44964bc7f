package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.ZLocation;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A restaurant's ordering menu as the order server sends it: the restaurant, its currency and
 * where the symbol goes, whether it takes orders now, its discount and its menus.
 */
public class ZMenuInfo implements Serializable {
    @Expose
    @SerializedName("restaurant")
    private Restaurant restaurant;
    @Expose
    @SerializedName("currency")
    private String currency = "";
    /** "suffix" puts the currency after the amount; anything else before it. */
    @Expose
    @SerializedName("currency_affix")
    private String currencyAffix;
    @Expose
    @SerializedName("can_order")
    private int canOrder;
    @Expose
    @SerializedName("discount_percentage")
    private double discountPercentage;
    @Expose
    @SerializedName("menus")
    private ArrayList<ZMenu> menus = new ArrayList<>();
    @Expose
    @SerializedName("delivery_subzones")
    private ArrayList<ZLocation> deliverySubzones = new ArrayList<>();

    public Restaurant getRestaurant() {
        return restaurant;
    }

    public String getCurrency() {
        return currency;
    }

    public boolean isCurrencySuffix() {
        return "suffix".equals(currencyAffix);
    }

    /** Only 1 means the restaurant takes orders now. */
    public boolean canOrder() {
        return canOrder == 1;
    }

    /** A discount on every item, in percent; 0 for none. */
    public double getDiscountPercentage() {
        return discountPercentage;
    }

    public ArrayList<ZMenu> getMenus() {
        return menus;
    }

    /** The subzones the restaurant delivers to. */
    public ArrayList<ZLocation> getDeliverySubzones() {
        return deliverySubzones;
    }
}

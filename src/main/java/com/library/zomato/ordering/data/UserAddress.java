/*
 * Holds one saved address as the server sends it. Every field is read-only except isPinRequired,
 * which a setter can change after parsing. getLabel builds the display text from the address,
 * alias and subzone.
 */
package com.library.zomato.ordering.data;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.location.Place;

import java.io.Serializable;

/** One of the user's saved delivery addresses. */
public class UserAddress implements Serializable {
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("address")
    private String addressText;
    /**
     * 0 when the key is absent, like the other int and boolean fields.
     */
    @Expose
    @SerializedName("delivery_subzone_id")
    private int deliverySubzoneId;
    @Expose
    @SerializedName("delivery_subzone_name")
    private String deliverySubzoneName;
    @Expose
    @SerializedName("instructions")
    private String specialInstructions;
    @Expose
    @SerializedName("alias")
    private String alias;
    /** Why the address can't be used as it is (the restaurant doesn't deliver there...), if so. */
    @Expose
    @SerializedName("error_message")
    private String errorMessage;
    @Expose
    @SerializedName("is_pin_required")
    private boolean isPinRequired;
    @Expose
    @SerializedName("restaurant_delivers")
    private boolean restaurantDelivers;
    @Expose
    @SerializedName("place")
    private Place place;

    public int getId() {
        return id;
    }

    public String getAddressText() {
        return addressText;
    }

    public int getDeliverySubzoneId() {
        return deliverySubzoneId;
    }

    public String getDeliverySubzoneName() {
        return deliverySubzoneName;
    }

    public String getSpecialInstructions() {
        return specialInstructions;
    }

    public String getAlias() {
        return alias;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean getIsPinRequired() {
        return isPinRequired;
    }

    /**
     * The only setter. It changes this instance, so every holder of the same object sees the new
     * value.
     */
    public void setIsPinRequired(boolean isPinRequired) {
        this.isPinRequired = isPinRequired;
    }

    public boolean isRestaurantDelivers() {
        return restaurantDelivers;
    }

    public Place getPlace() {
        return place;
    }

    /** How the address is shown: its alias and address, or, with no address text, its delivery subzone. */
    public String getLabel() {
        // Example: alias "Work" with address text "Tower B" gives "Work: Tower B". A null or empty
        // address text gives the subzone name alone, which can itself be null.
        return TextUtils.isEmpty(addressText) ? deliverySubzoneName : alias + ": " + addressText;
    }
}

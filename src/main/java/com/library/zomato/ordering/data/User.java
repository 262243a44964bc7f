/*
 * A read-only model of the user's JSON. It has no setters, and each getter returns its stored
 * field unchanged.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/** The ordering user as the order prerequisites send it: contact details and saved addresses. */
public class User implements Serializable {
    @Expose
    @SerializedName("id")
    private int id;
    /**
     * Has no initializer, so it is null rather than empty when the key is absent.
     */
    @Expose
    @SerializedName("addresses")
    private ArrayList<UserAddress> addresses;
    @Expose
    @SerializedName("delivery_alias")
    private String deliveryAlias;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("phone_verified")
    private boolean phoneVerified;
    /**
     * 0 when the key is absent.
     */
    @Expose
    @SerializedName("phone_country_id")
    private int phoneCountryId;

    public ArrayList<UserAddress> getAddresses() {
        return addresses;
    }

    public String getDeliveryAlias() {
        return deliveryAlias;
    }

    /**
     * Returns the phone field exactly as sent, with no formatting and no country code added.
     */
    public String get_phone() {
        return phone;
    }

    public boolean isPhoneVerified() {
        return phoneVerified;
    }

    public int getPhoneCountryId() {
        return phoneCountryId;
    }
}

/*
 * Holds the UPI address that Gson reads from the JSON key vpa; with no setter, nothing else fills
 * it.
 */
package com.zomato.library.payments.paymentmethods.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A UPI payment address (VPA). */
public class UpiData implements Serializable {
    @Expose
    @SerializedName("vpa")
    private String vpa;

    public String getVpa() {
        return vpa;
    }
}

package com.zomato.library.payments.paymentmethods.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A payment method with no account behind it, such as cash on delivery: its type and name. */
public class GenericPaymentMethod implements Serializable {
    @Expose
    @SerializedName("payment_type")
    private String paymentType;
    @Expose
    @SerializedName("name")
    private String name;

    public GenericPaymentMethod(String paymentType, String name) {
        this.paymentType = paymentType;
        this.name = name;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getName() {
        return name;
    }
}

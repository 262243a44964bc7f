package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A placed order as the order server keeps it: its id, how it is paid, its currency and lines. */
public class ZTab implements Serializable {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("payment_method")
    private String paymentMethod;
    @Expose
    @SerializedName("currency_code")
    private String currencyCode;
    @Expose
    @SerializedName("order")
    private ZOrder order;

    public String getId() {
        return id;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public ZOrder getOrder() {
        return order;
    }
}

/*
 * Gson reads each field from the JSON key named on it, and one flag is kept on the client only. A
 * key missing from the JSON leaves the field's initializer in place, so message stays empty,
 * paymentStatus stays 1, and code and the booleans stay 0 or false.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The order server's answer to placing an order: a status ("success", "pending", "failed"), a code
 * and message, the order's tab, for a pending payment where to authenticate it, and whether the
 * payment method can pay.
 */
public class MakeOnlineOrderResponse implements Serializable {
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * An int, so a missing code reads as 0.
     */
    @Expose
    @SerializedName("code")
    private int code;
    /**
     * Starts as an empty string, so a missing key leaves it empty rather than null.
     */
    @Expose
    @SerializedName("message")
    private String message = "";
    @Expose
    @SerializedName("tab")
    private ZTab tab;
    @Expose
    @SerializedName("flow_type")
    private String flowType;
    @Expose
    @SerializedName("intent")
    private String intent;
    @Expose
    @SerializedName("track_id")
    private String trackId;
    @Expose
    @SerializedName("checkout_url")
    private String checkoutUrl;
    @Expose
    @SerializedName("response_url")
    private String responseUrl;
    @Expose
    @SerializedName("support_juspay_browser")
    private boolean supportJuspayBrowser;
    @Expose
    @SerializedName("auth_type_otp")
    private boolean authTypeOtp;
    @Expose
    @SerializedName("otp_message")
    private String otpMessage;
    /**
     * Starts at 1, so a response without this key reads as a method that can pay.
     */
    @Expose
    @SerializedName("payment_status")
    private int paymentStatus = 1;

    /**
     * This field has no Expose or SerializedName, so it is not one of the server's keys. It is set
     * through setWasPaymentSuccessful and still travels with Java serialization.
     */
    private boolean wasPaymentSuccessful;

    public String getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ZTab getTab() {
        return tab;
    }

    public String getFlowType() {
        return flowType;
    }

    public String getIntent() {
        return intent;
    }

    public String getTrackId() {
        return trackId;
    }

    public String getCheckoutUrl() {
        return checkoutUrl;
    }

    public String getResponseUrl() {
        return responseUrl;
    }

    public boolean getSupportJuspayBrowser() {
        return supportJuspayBrowser;
    }

    public boolean isAuthTypeOtp() {
        return authTypeOtp;
    }

    public String getOtpMessage() {
        return otpMessage;
    }

    /** 0 when the payment method can't pay this order and must be changed, else 1. */
    public int getPaymentStatus() {
        return paymentStatus;
    }

    public boolean wasPaymentSuccessful() {
        return wasPaymentSuccessful;
    }

    public void setWasPaymentSuccessful(boolean wasPaymentSuccessful) {
        this.wasPaymentSuccessful = wasPaymentSuccessful;
    }
}

/*
 * Holds one bank option: a payment method type fixed at construction and a bank name that Gson
 * reads from the JSON key bank_name.
 */
package com.zomato.library.payments.banks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import com.zomato.library.payments.paymentmethods.model.data.PaymentMethodType;

/** A bank to pay through, by net banking or by transfer. */
public class PaymentBank implements Serializable {
    private final PaymentMethodType paymentMethodType;
    @Expose
    @SerializedName("bank_name")
    private String bankName;

    public PaymentBank(PaymentMethodType paymentMethodType) {
        this.paymentMethodType = paymentMethodType;
    }

    public PaymentMethodType getPaymentMethodType() {
        return paymentMethodType;
    }

    /**
     * No setter exists, so an instance made only through the constructor returns null here.
     */
    public String getBankName() {
        return bankName;
    }
}

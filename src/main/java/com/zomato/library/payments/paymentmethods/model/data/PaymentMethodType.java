package com.zomato.library.payments.paymentmethods.model.data;

/** The kinds of bank payment: net banking from a bank account, or a bank transfer. */
public enum PaymentMethodType {
    BANK, BANK_TRANSFER
}

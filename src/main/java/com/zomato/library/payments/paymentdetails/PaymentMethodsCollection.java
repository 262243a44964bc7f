package com.zomato.library.payments.paymentdetails;

import java.io.Serializable;

/** The payment methods a user may pay an order with, as the order prerequisites send them. */
public class PaymentMethodsCollection implements Serializable {
}

package com.zomato.library.payments.gateway;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.library.zomato.ordering.R;

/**
 * Stand-in for the payment gateway's authentication page (checkout URL, OTP, UPI app). The gateway
 * is a billing service that can't be had here: no payment is made, and the page answers at once
 * with the gateway failure result (997) and a message saying so.
 */
public class PaymentGatewayActivity extends AppCompatActivity {
    public static final int RESULT_GATEWAY_FAILURE = 997;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra("message", getString(R.string.payment_gateway_unavailable));
        result.putExtra("desc", getString(R.string.payment_not_made));
        setResult(RESULT_GATEWAY_FAILURE, result);
        finish();
    }
}

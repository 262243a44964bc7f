package com.zomato.library.payments.paymentmethods.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.zomato.library.payments.paymentmethods.model.data.GenericPaymentMethod;

/**
 * Stand-in for the payments library's picker of saved payment methods. Cards, banks, wallets and
 * UPI live on the payments server, which can't be had here, so it offers the one method that needs
 * no payment service: pay on delivery. Picking it answers RESULT_OK with "generic_payment_method".
 * The extras it is opened with (amount, current choice) are shown as they are.
 */
public class SelectSavedPaymentMethodsActivity extends AppCompatActivity {
    public static final String SELECTED_PAYMENT_TYPE = "selected_payment_type";
    public static final String SELECTED_PAYMENT_NAME = "selected_payment_name";
    public static final String SELECTED_PAYMENT_BALANCE = "selected_payment_balance";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        TextView amount = new TextView(this);
        amount.setText(getString(R.string.payment_amount_to_pay, getIntent().getStringExtra("sub_total")));
        page.addView(amount);
        TextView cash = new TextView(this);
        cash.setId(R.id.payment_method_cash);
        cash.setText(R.string.payment_cash_on_delivery);
        cash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent result = new Intent();
                result.putExtra("generic_payment_method",
                        new GenericPaymentMethod("cash", getString(R.string.payment_cash_on_delivery)));
                setResult(RESULT_OK, result);
                finish();
            }
        });
        page.addView(cash);
        setContentView(page);
    }
}

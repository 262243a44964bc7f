/*
 * Shows a cart built from its intent extras and leaves the decisions to the presenter. onCreate
 * fills a CartModel, creates and starts the presenter, and wires the next, retry and change-method
 * clicks to it. The presenter then draws through the PaymentViewInterface and CartButtonOperations
 * callbacks. Results of the screens this activity opens are forwarded to the presenter unchanged.
 */
package com.library.zomato.ordering.nitro.cart;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.MakeOnlineOrderResponse;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.nitro.cart.cartBase.CartButtonOperations;
import com.library.zomato.ordering.nitro.payment.PaymentViewInterface;
import com.zomato.library.payments.banks.PaymentBank;
import com.zomato.library.payments.cards.PaymentCard;
import com.zomato.library.payments.gateway.PaymentGatewayActivity;
import com.zomato.library.payments.paymentmethods.model.data.GenericPaymentMethod;
import com.zomato.library.payments.paymentmethods.model.data.UpiData;
import com.zomato.library.payments.paymentmethods.view.SelectSavedPaymentMethodsActivity;
import com.zomato.library.payments.wallets.Wallet;

import java.util.ArrayList;

/**
 * The cart, in its plainest form: the total of the order items it is opened with (extra
 * "order_items", in the currency of extra "currency"), the payment method, a failure block and the
 * next button, all run by CartPresenter. The payment method picker and the payment gateway are
 * opened for their results (1709 and 910).
 */
public class CartActivity extends AppCompatActivity implements PaymentViewInterface, CartButtonOperations {
    /**
     * Callers put an ArrayList of OrderItem under KEY_ORDER_ITEMS and a currency string under
     * KEY_CURRENCY. A missing list becomes an empty cart with a total of 0, and a missing currency
     * becomes an empty string.
     */
    public static final String KEY_ORDER_ITEMS = "order_items";
    public static final String KEY_CURRENCY = "currency";
    /**
     * onActivityResult passes request codes on unchanged, so these values are what the presenter
     * sees for the picker and gateway results.
     */
    private static final int REQUEST_PAYMENT_METHOD = 1709;
    private static final int REQUEST_PAYMENT_GATEWAY = 910;

    private CartPresenter presenter;
    private TextView total;
    private TextView paymentMethod;
    private View promo;
    private View failure;
    private TextView failureMessage;
    private TextView failureDescription;
    private TextView failureRetry;
    private TextView failureChangeMethod;
    private TextView status;
    private View loader;
    private View nextButton;
    private TextView nextMain;
    private TextView nextSub;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        total = (TextView) findViewById(R.id.cart_total);
        paymentMethod = (TextView) findViewById(R.id.cart_payment_method);
        promo = findViewById(R.id.cart_promo);
        failure = findViewById(R.id.cart_payment_failure);
        failureMessage = (TextView) findViewById(R.id.cart_failure_message);
        failureDescription = (TextView) findViewById(R.id.cart_failure_description);
        failureRetry = (TextView) findViewById(R.id.cart_failure_retry);
        failureChangeMethod = (TextView) findViewById(R.id.cart_failure_change_method);
        status = (TextView) findViewById(R.id.cart_status);
        loader = findViewById(R.id.cart_loader);
        nextButton = findViewById(R.id.cart_next_button);
        nextMain = (TextView) findViewById(R.id.cart_next_main_text);
        nextSub = (TextView) findViewById(R.id.cart_next_sub_text);

        // The unchecked cast assumes the extra is an ArrayList of OrderItem. With no extra the
        // cast gives null, and CartModel substitutes an empty list.
        CartModel model = new CartModel((ArrayList<OrderItem>) getIntent().getSerializableExtra(KEY_ORDER_ITEMS));
        String currency = getIntent().getStringExtra(KEY_CURRENCY);
        model.setCurrency(currency == null ? "" : currency);
        // Going through createPresenter lets a subclass supply its own presenter for the same
        // model. Every view field is already set when it runs.
        presenter = createPresenter(model);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onNextButtonClicked(v);
            }
        });
        // Retry places the order again with whatever method is now selected, because
        // CartPresenter.makeOrder rebuilds the parameters from the model and the selected payment
        // id each time.
        failureRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.makeOrder();
            }
        });
        failureChangeMethod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onChangePaymentClicked();
            }
        });
        // start runs last, once every view and listener is in place, and gets the saved state,
        // which is null on a first launch.
        presenter.start(savedInstanceState);
    }

    /** The presenter that takes this cart's payment; a cart for something else gives its own. */
    protected CartPresenter createPresenter(CartModel model) {
        return new CartPresenter(model, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    public void showTotal(String amount) {
        // The amount comes from the presenter already formatted, as its amount display string, and
        // is placed into the cart_total text.
        total.setText(getString(R.string.cart_total, amount));
    }

    /**
     * Every setSelectedPaymentMethod callback ends here with one label: a card or bank name, a
     * wallet name, a UPI VPA or the method's name. hidePromoField true takes the promo view out of
     * the layout with GONE, and false shows it.
     */
    private void showPaymentMethod(String name, boolean hidePromoField) {
        paymentMethod.setText(name);
        promo.setVisibility(hidePromoField ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setSelectedPaymentMethodCard(PaymentCard card, boolean hidePromoField, boolean canUseCredits) {
        showPaymentMethod(card.getCardName(), hidePromoField);
    }

    @Override
    public void setSelectedPaymentMethodBank(PaymentBank bank, boolean hidePromoField, boolean canUseCredits) {
        showPaymentMethod(bank.getBankName(), hidePromoField);
    }

    @Override
    public void setSelectedPaymentMethodBankTransfer(PaymentBank bank, boolean hidePromoField, boolean canUseCredits) {
        showPaymentMethod(bank.getBankName(), hidePromoField);
    }

    @Override
    public void setSelectedPaymentMethodWallet(Wallet wallet, boolean hidePromoField, boolean canUseCredits) {
        showPaymentMethod(wallet.getWalletName(), hidePromoField);
    }

    @Override
    public void setSelectedPaymentMethodUPI(UpiData upiData, boolean hidePromoField, boolean canUseCredits) {
        showPaymentMethod(upiData.getVpa(), hidePromoField);
    }

    @Override
    public void setSelectedPaymentMethodCOD(GenericPaymentMethod method, boolean hidePromoField, boolean canUseCredits) {
        showPaymentMethod(method.getName(), hidePromoField);
    }

    @Override
    public void showPaymentFailureScreen(boolean show) {
        // This only toggles the block, so it keeps the texts from the last call to the four-string
        // overload below, which sets all four texts and then shows the block.
        failure.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showPaymentFailureScreen(String message, String description, String retryText, String changeMethodText) {
        failureMessage.setText(message);
        failureDescription.setText(description);
        failureRetry.setText(retryText);
        failureChangeMethod.setText(changeMethodText);
        failure.setVisibility(View.VISIBLE);
    }

    @Override
    public void paymentSuccessful(MakeOnlineOrderResponse response) {
        // A null response or a null tab gives an empty order id, yet the placed-order status is
        // still written. Hiding the failure block and the next button leaves no control on this
        // screen that places the order again.
        String orderId = response == null || response.getTab() == null ? "" : response.getTab().getId();
        status.setText(getString(R.string.cart_order_placed, orderId));
        failure.setVisibility(View.GONE);
        nextButton.setVisibility(View.GONE);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showFullLoader(boolean show) {
        loader.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showDialog(String title, String message, String positiveText, String negativeText,
                           DialogInterface.OnClickListener listener) {
        // One listener serves both buttons, so it must tell them apart by its which argument. An
        // empty or null title is left out, an empty positive text falls back to the platform's OK,
        // and the negative button exists only when its text is non-empty.
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setMessage(message);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (TextUtils.isEmpty(positiveText)) {
            builder.setPositiveButton(android.R.string.ok, listener);
        } else {
            builder.setPositiveButton(positiveText, listener);
        }
        if (!TextUtils.isEmpty(negativeText)) {
            builder.setNegativeButton(negativeText, listener);
        }
        builder.show();
    }

    @Override
    public void openAddPaymentActivity(Bundle bundle) {
        // Adding and changing a method open the same picker under the same request code, so only
        // the bundle from the presenter can differ.
        openPaymentMethods(bundle);
    }

    @Override
    public void openChangePaymentActivity(Bundle bundle) {
        openPaymentMethods(bundle);
    }

    private void openPaymentMethods(Bundle bundle) {
        Intent intent = new Intent(this, SelectSavedPaymentMethodsActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_PAYMENT_METHOD);
    }

    /** This cart asks for no personal details (nothing on it opens them). */
    @Override
    public void openPersonalDetailsActivity(Bundle bundle) {
    }

    @Override
    public void openPaymentAuthentication(Bundle bundle) {
        // The bundle comes from the presenter, and the gateway's answer returns through
        // onActivityResult under REQUEST_PAYMENT_GATEWAY.
        Intent intent = new Intent(this, PaymentGatewayActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_PAYMENT_GATEWAY);
    }

    @Override
    public void setUpNextButtonStates(String mainText, String subText) {
        nextMain.setText(mainText);
        nextSub.setText(subText);
        // An empty or null subtext hides the second line, so the button then shows its main text
        // alone.
        nextSub.setVisibility(TextUtils.isEmpty(subText) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showButton(boolean show) {
        nextButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}

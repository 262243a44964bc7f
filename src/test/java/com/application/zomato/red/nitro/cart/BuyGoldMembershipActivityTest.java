/*
 * Robolectric tests drive the gold membership cart screen against a local MockWebServer, launched
 * for plan 11 at 1999.0. Each test first taps the next button to open the payment method picker
 * and feeds the picker's answer back. A second tap sends the purchase request. The test then idles
 * the main looper until the server's reply has been handled on screen.
 */
package com.application.zomato.red.nitro.cart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.library.payments.gateway.PaymentGatewayActivity;
import com.zomato.library.payments.paymentmethods.view.SelectSavedPaymentMethodsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class BuyGoldMembershipActivityTest {
    /**
     * A new server per test instance, started in setUp and shut down in tearDown, so queued
     * responses never leak between tests.
     */
    private final MockWebServer server = new MockWebServer();
    private BuyGoldMembershipActivity activity;

    @Before
    public void setUp() throws Exception {
        server.start();
        // Must run before the activity is built, so every request it makes reaches the mock
        // server.
        RetrofitHelper.setBaseUrl(server.url("/").toString());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyGoldMembershipActivity.class)
                .putExtra("plan_id", 11).putExtra("plan_amount", 1999.0);
        // setup() takes the activity through create, start and resume, so its views exist before
        // any test touches them.
        activity = Robolectric.buildActivity(BuyGoldMembershipActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Throws ClassCastException if the id is not a TextView.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Builds the screen the cart started, using the very intent it was started with, so that
     * screen reads the same extras. It optionally taps one of its views, then hands that screen's
     * result code and intent back to the cart. A pickedId of 0 taps nothing, so the cart gets
     * whatever result the screen sets on its own.
     */
    private Activity answer(ShadowActivity.IntentForResult started, Class<? extends Activity> screen, int pickedId) {
        Activity opened = Robolectric.buildActivity(screen, started.intent).setup().get();
        if (pickedId != 0) {
            opened.findViewById(pickedId).performClick();
        }
        shadowOf(activity).receiveResult(started.intent, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        return opened;
    }

    @Test
    public void planIsPaidThroughThePickerAndTheGatewayWhichMakeNoPayment() throws Exception {
        // The amount extra 1999.0 is shown with two decimals.
        assertEquals("Total: 1999.00", text(R.id.cart_total));
        activity.findViewById(R.id.cart_next_button).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SelectSavedPaymentMethodsActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals("gold", picker.intent.getStringExtra("source"));
        answer(picker, SelectSavedPaymentMethodsActivity.class, R.id.payment_method_cash);
        assertEquals("Cash on delivery", text(R.id.cart_payment_method));

        // Queued before the tap, so the purchase request is answered at once.
        server.enqueue(new MockResponse().setBody("{\"status\":\"pending\",\"code\":2,\"track_id\":\"g1\","
                + "\"checkout_url\":\"http://localhost/pay\",\"tab\":{\"id\":\"501\"}}"));
        activity.findViewById(R.id.cart_next_button).performClick();
        // Waits up to 5 s; on timeout it returns null and the next line throws.
        RecordedRequest purchase = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/gold/buy_membership", purchase.getPath());
        String body = purchase.getBody().readUtf8();
        // The body is form encoded, and no restaurant id is sent for a gold purchase.
        assertEquals(true, body.contains("plan_id=11") && body.contains("amount=1999.0")
                && body.contains("payment_method_type=cash") && !body.contains("res_id"));
        ShadowActivity.IntentForResult gateway = null;
        // The reply is handled on the main looper, so the loop idles it every 20 ms, up to 250
        // times (about 5 s), until the gateway launch appears. If it never does, gateway stays
        // null and the next assertion throws.
        for (int i = 0; i < 250 && gateway == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            gateway = shadowOf(activity).getNextStartedActivityForResult();
        }
        assertEquals(PaymentGatewayActivity.class.getName(), gateway.intent.getComponent().getClassName());
        assertEquals("http://localhost/pay", gateway.intent.getStringExtra("checkout_url"));
        // No view is tapped, so the gateway returns without any payment.
        answer(gateway, PaymentGatewayActivity.class, 0);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.cart_payment_failure).getVisibility());
        assertEquals(activity.getString(R.string.payment_gateway_unavailable), text(R.id.cart_failure_message));
        assertEquals(activity.getString(R.string.payment_not_made), text(R.id.cart_failure_description));
        assertEquals("", text(R.id.cart_status));
    }

    @Test
    public void purchaseTheServerRefusesShowsNoPayment() throws Exception {
        // A 500 reply makes the purchase call fail.
        server.enqueue(new MockResponse().setResponseCode(500));
        activity.findViewById(R.id.cart_next_button).performClick();
        answer(shadowOf(activity).getNextStartedActivityForResult(), SelectSavedPaymentMethodsActivity.class, R.id.payment_method_cash);
        activity.findViewById(R.id.cart_next_button).performClick();
        server.takeRequest(5, TimeUnit.SECONDS);
        // The loader hiding marks the failed call as handled. The loop gives up after about 5 s.
        for (int i = 0; i < 250 && activity.findViewById(R.id.cart_loader).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(activity.getString(R.string.order_place_failed), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("", text(R.id.cart_status));
    }
}

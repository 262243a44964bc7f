/*
 * Robolectric tests of the cart presenter in a real CartActivity, started with one item of id 11
 * at 200 × 2 and a "$" currency. A MockWebServer dispatcher answers each make_order call with the
 * next queued answer and records its body, while all other calls are recorded as tracking events
 * with an empty reply. The tests feed payment picks and gateway outcomes in through
 * onActivityResult with fixed request codes (1709 for a picked method, 132 and 133 to place the
 * order, 910 for the gateway). They then check the model, the next-button texts, the order bodies
 * sent, and the status, toast, dialog or failure views the presenter fills. Order answers must be
 * queued before the call that places an order.
 */
package com.library.zomato.ordering.nitro.cart.cartBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.MakeOnlineOrderResponse;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.nitro.cart.CartActivity;
import com.library.zomato.ordering.nitro.cart.CartModel;
import com.library.zomato.ordering.nitro.cart.CartPresenter;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.library.payments.cards.PaymentCard;
import com.zomato.library.payments.gateway.PaymentGatewayActivity;
import com.zomato.library.payments.paymentmethods.model.data.GenericPaymentMethod;
import com.zomato.library.payments.paymentmethods.view.SelectSavedPaymentMethodsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class BaseCartPresenterTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Answers for make_order calls, used in order; an order with none queued makes remove(0) throw
     * inside the dispatcher.
     */
    private final List<String> orderAnswers = new ArrayList<>();
    /**
     * Bodies of make_order requests, read by the test thread while the server thread adds them.
     */
    private final BlockingQueue<String> orders = new LinkedBlockingQueue<>();
    /**
     * Bodies of every other request, such as tracking calls.
     */
    private final BlockingQueue<String> tracked = new LinkedBlockingQueue<>();
    private CartActivity activity;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The body is read before the path check, so both branches record it.
                String body = request.getBody().readUtf8();
                if (!request.getPath().equals("/order/make_order.json")) {
                    tracked.add(body);
                    return new MockResponse();
                }
                orders.add(body);
                return new MockResponse().setBody(orderAnswers.remove(0));
            }
        });
        server.start();
        RetrofitHelper.setBaseUrl(server.url("/").toString());
        // 2 × 200 gives the cart its total of 400, shown as "$400.00".
        OrderItem item = new OrderItem();
        item.setItem_id(11);
        item.setUnit_cost(200);
        item.setQuantity(2);
        ArrayList<OrderItem> items = new ArrayList<>();
        items.add(item);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CartActivity.class)
                .putExtra(CartActivity.KEY_ORDER_ITEMS, items).putExtra(CartActivity.KEY_CURRENCY, "$");
        activity = Robolectric.buildActivity(CartActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Polls up to 250 × 20 ms = 5 s while the loader is visible, idling the main looper so server
     * replies reach the views.
     */
    private void waitForLoaderToGo() throws InterruptedException {
        for (int i = 0; i < 250 && activity.findViewById(R.id.cart_loader).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * A second presenter on the same activity with its own model; start(null) binds it to the
     * activity's views, which later steps need.
     */
    private CartPresenter presenter(CartModel model) {
        CartPresenter presenter = new CartPresenter(model, activity);
        presenter.start(null);
        return presenter;
    }

    private static Intent extra(String key, java.io.Serializable value) {
        return new Intent().putExtra(key, value);
    }

    /**
     * Parses an order answer with the app's Gson, so onMakeOrderResponse can be called without the
     * server.
     */
    private static MakeOnlineOrderResponse answer(String json) {
        return ZUtil.getGson().fromJson(json, MakeOnlineOrderResponse.class);
    }

    /**
     * Reads the message text of the newest dialog shown.
     */
    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void cashOrderIsPlacedFromTheNextButton() throws Exception {
        assertEquals("Total: $400.00", text(R.id.cart_total));
        assertEquals(activity.getString(R.string.payment_add_payment), text(R.id.cart_next_main_text));
        // With no payment method yet, the next button opens the method picker with the subtotal as
        // both text and number.
        activity.findViewById(R.id.cart_next_button).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SelectSavedPaymentMethodsActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals("$400.00", picker.intent.getStringExtra("sub_total"));
        assertEquals(400.0, picker.intent.getDoubleExtra("sub_total_amount", 0), 0);

        // The picker really runs; tapping cash sets its result, which is fed back to the cart as
        // the picker's answer.
        Activity pickerScreen = Robolectric.buildActivity(SelectSavedPaymentMethodsActivity.class, picker.intent).setup().get();
        pickerScreen.findViewById(R.id.payment_method_cash).performClick();
        shadowOf(activity).receiveResult(picker.intent, shadowOf(pickerScreen).getResultCode(),
                shadowOf(pickerScreen).getResultIntent());
        assertEquals(activity.getString(R.string.order_next), text(R.id.cart_next_main_text));
        assertEquals("Cash on delivery", text(R.id.cart_next_sub_text));
        // Cash hides the promo field.
        assertEquals(View.GONE, activity.findViewById(R.id.cart_promo).getVisibility());

        orderAnswers.add("{\"status\":\"success\",\"code\":0,\"tab\":{\"id\":\"77\",\"payment_method\":\"cash\","
                + "\"currency_code\":\"USD\",\"order\":{\"total\":[{\"total_cost\":400}]}}}");
        activity.findViewById(R.id.cart_next_button).performClick();
        String order = orders.poll(5, TimeUnit.SECONDS);
        // The order is form-encoded; the item list goes as URL-encoded JSON, and %22id%22%3A11%2C
        // is "id":11, for the one item.
        assertTrue(order, order.contains("payment_method_type=cash") && order.contains("res_id="));
        assertTrue(order, order.contains("%22id%22%3A11%2C"));
        waitForLoaderToGo();
        // A successful answer shows the tab id from the reply and hides the next button.
        assertEquals("Order 77 placed", text(R.id.cart_status));
        assertEquals(View.GONE, activity.findViewById(R.id.cart_next_button).getVisibility());
        String event = tracked.poll(5, TimeUnit.SECONDS);
        // A placed order also sends a tracking event naming O2OrderPlaced and the tab id.
        assertTrue(event, event.contains("O2OrderPlaced") && event.contains("77"));
    }

    @Test
    public void pickedMethodsSetTypePromoAndCredits() {
        CartModel model = new CartModel(null);
        CartPresenter presenter = presenter(model);
        PaymentCard card = new PaymentCard();
        card.setCardName("Visa");
        // A saved card makes the type "card", shows the promo field and allows credits; its card
        // name shows as the method.
        presenter.onActivityResult(1709, Activity.RESULT_OK, extra("saved_card", card));
        assertEquals("card", model.getSelectedPaymentType());
        assertFalse(model.shouldHidePromoField());
        assertTrue(model.canUseZomatoCredits());
        assertEquals("Visa", text(R.id.cart_payment_method));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cart_promo).getVisibility());

        // A generic cash method hides promos and turns off credits.
        presenter.onActivityResult(1709, Activity.RESULT_OK, extra("generic_payment_method", new GenericPaymentMethod("cash", "Cash")));
        assertEquals("cash", model.getSelectedPaymentType());
        assertTrue(model.shouldHidePromoField());
        assertFalse(model.canUseZomatoCredits());
        // With promos enabled for cash on delivery, picking cash again leaves the promo field
        // shown.
        model.setEnablePromosForCOD(true);
        presenter.onActivityResult(1709, Activity.RESULT_OK, extra("generic_payment_method", new GenericPaymentMethod("cash", "Cash")));
        assertFalse(model.shouldHidePromoField());
    }

    @Test
    public void nextButtonFollowsTheMethodAndItsStatus() throws Exception {
        CartModel model = new CartModel(null);
        // This presenter was never started, so the next click starts no activity.
        CartPresenter fresh = new CartPresenter(model, activity);
        fresh.onNextButtonClicked(null);
        assertNull(shadowOf(activity).getNextStartedActivity());

        CartPresenter presenter = presenter(model);
        assertEquals("", text(R.id.cart_next_sub_text));
        presenter.onActivityResult(1709, Activity.RESULT_OK, extra("generic_payment_method", new GenericPaymentMethod("cash", "Cash")));
        // A failure with payment_status 0 must switch the next button to ask for a new method.
        orderAnswers.add("{\"status\":\"failed\",\"code\":9,\"message\":\"Cash is not taken here\",\"payment_status\":0}");
        presenter.makeOrder();
        orders.poll(5, TimeUnit.SECONDS);
        // Polls up to 250 × 20 ms = 5 s for the answer to set the model's payment status to 0.
        for (int i = 0; i < 250 && model.getPaymentStatus() != 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(activity.getString(R.string.order_next), text(R.id.cart_next_main_text));
        assertEquals(activity.getString(R.string.change_payment_method), text(R.id.cart_next_sub_text));
        // Now the next click opens the picker with the current type and name, so the user can
        // change them.
        presenter.onNextButtonClicked(null);
        Intent change = shadowOf(activity).getNextStartedActivity();
        assertEquals("cash", change.getStringExtra(SelectSavedPaymentMethodsActivity.SELECTED_PAYMENT_TYPE));
        assertEquals("Cash", change.getStringExtra(SelectSavedPaymentMethodsActivity.SELECTED_PAYMENT_NAME));
        // Picking a card after the failure sets the payment status back to 1.
        presenter.onActivityResult(1709, Activity.RESULT_OK, extra("saved_card", new PaymentCard()));
        assertEquals(1, model.getPaymentStatus());
        assertEquals(activity.getString(R.string.order_next), text(R.id.cart_next_main_text));

        // After onDestroy the presenter no longer holds its view, so refreshing the button states
        // throws NullPointerException, which the test requires.
        presenter.onDestroy();
        try {
            presenter.setUpNextButtonStates();
            fail("a destroyed presenter has no view");
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void resultCodes132And133PlaceTheOrder() throws Exception {
        CartModel model = new CartModel(null);
        CartPresenter presenter = presenter(model);
        presenter.onActivityResult(1709, Activity.RESULT_OK, extra("generic_payment_method", new GenericPaymentMethod("cash", "Cash")));
        // Two answers are queued, one for each order placed below.
        orderAnswers.add("{\"status\":\"failed\",\"code\":3}");
        orderAnswers.add("{\"status\":\"failed\",\"code\":3}");
        // Code 132 places the order without a recharge amount.
        presenter.onActivityResult(132, Activity.RESULT_OK, null);
        assertFalse(orders.poll(5, TimeUnit.SECONDS).contains("recharge_amount"));
        // Code 133 places it with the recharge amount from the result, written with two decimals
        // as 50.00, and the picked method's name.
        presenter.onActivityResult(133, Activity.RESULT_OK, new Intent().putExtra("recharge_amount", 50.0));
        String recharge = orders.poll(5, TimeUnit.SECONDS);
        assertTrue(recharge, recharge.contains("recharge_amount=50.00") && recharge.contains("payment_method_name=Cash"));
    }

    @Test
    public void gatewayResultsSucceedCancelOrFail() {
        CartModel model = new CartModel(null);
        CartPresenter presenter = presenter(model);
        // Gateway result 999 counts as success; with no tab id the status reads "Order  placed"
        // with two spaces.
        presenter.onActivityResult(910, 999, null);
        assertEquals("Order  placed", text(R.id.cart_status));

        // Result 998 means the user cancelled; the same text shows as a toast and as a dialog.
        presenter.onActivityResult(910, 998, null);
        String cancelled = activity.getString(R.string.payment_transaction_cancelled);
        assertEquals(cancelled, ShadowToast.getTextOfLatestToast());
        assertEquals(cancelled, dialogMessage());

        // Result 997 is a failure: a "Gateway failure" toast, the payment-failed message, the desc
        // extra as the description, and a retry label.
        presenter.onActivityResult(910, 997, new Intent().putExtra("desc", "Declined").putExtra("message", ""));
        assertEquals("Gateway failure", ShadowToast.getTextOfLatestToast());
        assertEquals(activity.getString(R.string.order_payment_failed), text(R.id.cart_failure_message));
        assertEquals("Declined", text(R.id.cart_failure_description));
        assertEquals(activity.getString(R.string.retry_generic), text(R.id.cart_failure_retry));
    }

    @Test
    public void orderAnswersOpenTheGatewayOrShowTheirError() {
        CartModel model = new CartModel(null);
        CartPresenter presenter = presenter(model);
        presenter.onActivityResult(1709, Activity.RESULT_OK, extra("saved_card", new PaymentCard()));
        // A pending answer for a card opens the gateway with the track id and the
        // card-verification title, and onMakeOrderResponse returns true.
        assertTrue(presenter.onMakeOrderResponse(answer("{\"status\":\"pending\",\"code\":2,\"track_id\":\"t1\","
                + "\"tab\":{\"id\":\"78\"}}")));
        ShadowActivity.IntentForResult gateway = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PaymentGatewayActivity.class.getName(), gateway.intent.getComponent().getClassName());
        assertEquals("t1", gateway.intent.getStringExtra("track_id"));
        assertEquals(activity.getString(R.string.payment_card_verification), gateway.intent.getStringExtra("title"));

        // The gateway screen runs with no live payment flow; feeding its result back makes the
        // cart show that the gateway is unavailable.
        Activity gatewayScreen = Robolectric.buildActivity(PaymentGatewayActivity.class, gateway.intent).setup().get();
        shadowOf(activity).receiveResult(gateway.intent, shadowOf(gatewayScreen).getResultCode(),
                shadowOf(gatewayScreen).getResultIntent());
        assertEquals(activity.getString(R.string.payment_gateway_unavailable), text(R.id.cart_failure_message));

        // With flow_type "upi", the answer's intent string is passed on as the upi_intent extra.
        assertTrue(presenter.onMakeOrderResponse(answer("{\"status\":\"pending\",\"flow_type\":\"upi\",\"intent\":\"upi://pay\","
                + "\"track_id\":\"t2\",\"tab\":{\"id\":\"79\"}}")));
        assertEquals("upi://pay", shadowOf(activity).getNextStartedActivityForResult().intent.getStringExtra("upi_intent"));

        // A failed answer returns false and opens a dialog: an empty or null message falls back to
        // order_place_failed, while "Sold out" is shown as given.
        assertFalse(presenter.onMakeOrderResponse(answer("{\"status\":\"failed\",\"code\":7,\"message\":\"\"}")));
        assertEquals(activity.getString(R.string.order_place_failed), dialogMessage());
        assertFalse(presenter.onMakeOrderResponse(answer("{\"status\":\"failed\",\"code\":9,\"message\":\"Sold out\"}")));
        assertEquals("Sold out", dialogMessage());
        assertFalse(presenter.onMakeOrderResponse(answer("{\"status\":\"failed\",\"code\":7,\"message\":null}")));
        assertEquals(activity.getString(R.string.order_place_failed), dialogMessage());
    }
}

/*
 * Robolectric tests of AddUserAddressActivity against a local MockWebServer that RetrofitHelper is
 * pointed at. Each test walks from the address form through PinMapActivity, whose confirm click
 * sends the save, and then back to the result the form returns. The dispatcher runs on
 * MockWebServer's threads. It queues every address-save request in saves and answers with
 * addressAnswer, which each test sets; it returns a single fixed place for suggestion searches.
 * Because the answer arrives on another thread, confirmOnPinMap waits on the queue and then runs
 * the main looper until the pin map leaves its saving state. The tests cover new and edited
 * addresses, the request fields sent, picking a subzone, the rules for enabling Save, the delivery
 * icon and a refused save.
 */
package com.library.zomato.ordering.order.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.order.LocationSelectionActivity;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.zdatakit.restaurantModals.ZLocation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class AddUserAddressActivityTest {

    private final MockWebServer server = new MockWebServer();
    /** The answer to the next address save; tracking calls are answered 200. */
    private volatile MockResponse addressAnswer;
    /**
     * Written on the server's threads and read by the test thread, hence a blocking queue.
     */
    private final BlockingQueue<RecordedRequest> saves = new LinkedBlockingQueue<>();

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The check is by prefix, so any query string after the path still matches.
                if (request.getPath().startsWith("/order/address/add")) {
                    saves.add(request);
                    return addressAnswer;
                }
                if (request.getPath().startsWith("/order/location/suggestions")) {
                    // The single suggestion's place carries 12.93 and 77.62. These are the
                    // coordinates the subzone-picking test expects in the saved request.
                    return new MockResponse().setBody("{\"locations\":[{\"id\":51,\"name\":\"Koramangala\","
                            + "\"place\":{\"id\":9,\"name\":\"Koramangala 5th Block\",\"latitude\":12.93,\"longitude\":77.62}}]}");
                }
                return new MockResponse();
            }
        });
        server.start();
        RetrofitHelper.setBaseUrl(server.url("/").toString());
        // LocationKit's place is held in a companion object, so it is cleared to stop a place
        // picked in one test from reaching the next.
        LocationKit.Companion.setPlace(null);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static UserAddress address(String json) {
        return new Gson().fromJson(json, UserAddress.class);
    }

    private static ArrayList<ZLocation> subzones() {
        // One subzone with id 5, which is the delivery_subzone_id of the preselected address in
        // the first test.
        return new ArrayList<>(Arrays.asList(new Gson().fromJson("{\"id\":5,\"name\":\"Koramangala\"}", ZLocation.class)));
    }

    private static AddUserAddressActivity start(Bundle extras) {
        // setup() takes the activity through create, start and resume, so the form is ready to
        // use.
        return Robolectric.buildActivity(AddUserAddressActivity.class,
                AddUserAddressActivity.newIntent(RuntimeEnvironment.getApplication(), extras)).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static boolean saveEnabled(Activity activity) {
        return activity.findViewById(R.id.add_address_save).isEnabled();
    }

    /** Confirms on the pin map screen that the add-address screen started, and hands its result back. */
    private Intent confirmOnPinMap(AddUserAddressActivity activity, String answer) throws Exception {
        // The form must have started PinMapActivity for a result. Its intent is used to build the
        // pin map screen directly.
        ShadowActivity.IntentForResult pinMap = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PinMapActivity.class.getName(), pinMap.intent.getComponent().getClassName());
        // Set before the confirm click, so the answer is in place when the save request reaches
        // the dispatcher.
        addressAnswer = new MockResponse().setBody(answer);
        PinMapActivity pin = Robolectric.buildActivity(PinMapActivity.class, pinMap.intent).setup().get();
        pin.findViewById(R.id.pin_map_confirm).performClick();
        // Waits up to five seconds for the save. If none arrives, request is null and the method
        // fails with NullPointerException when building its return value.
        RecordedRequest request = saves.poll(5, TimeUnit.SECONDS);
        // Polls for at most 250 rounds of 20 ms, about five seconds. It stops once the pin map
        // finishes or its status no longer shows the saving text, running posted main-looper work
        // on each round.
        for (int i = 0; i < 250 && !pin.isFinishing() && text(pin, R.id.pin_map_status).equals(pin.getString(R.string.pin_map_saving)); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // The result goes back to the form only when the pin map finishes. After a refused save
        // the form is left as it was.
        if (pin.isFinishing()) {
            shadowOf(activity).receiveResult(pinMap.intent, shadowOf(pin).getResultCode(), shadowOf(pin).getResultIntent());
        }
        // Carries the path, plus "?" and the form-encoded body, so tests can search for
        // field=value pairs, along with the pin map's final status text.
        return new Intent().putExtra("request", request.getPath() + "?" + request.getBody().readUtf8())
                .putExtra("status", text(pin, R.id.pin_map_status));
    }

    @Test
    public void newAddressForARestaurantIsPinnedSavedAndReturned() throws Exception {
        // The SDK coordinates become addr_lat and addr_lon when no place has been picked.
        OrderSDK.getInstance().lat = 12.93;
        OrderSDK.getInstance().lon = 77.62;
        Bundle extras = new Bundle();
        extras.putInt("res_id", 7);
        extras.putSerializable("subzoneList", subzones());
        // The preselected address's subzone 5 matches the list, and restaurant_delivers true
        // produces the green tick.
        extras.putSerializable("user_selected_address", address("{\"id\":3,\"delivery_subzone_id\":5,"
                + "\"delivery_subzone_name\":\"Koramangala\",\"restaurant_delivers\":true}"));
        extras.putString("address_source", "cart");
        AddUserAddressActivity activity = start(extras);

        assertEquals("Add address", text(activity, R.id.add_address_header));
        assertEquals("Koramangala", text(activity, R.id.add_address_subzone));
        TextView icon = activity.findViewById(R.id.add_address_subzone_icon);
        assertEquals(activity.getString(R.string.iconfont_tick_in_circle_fill_thick), icon.getText().toString());
        assertEquals(ContextCompat.getColor(activity, R.color.z_color_green), icon.getCurrentTextColor());
        assertFalse(saveEnabled(activity));

        type(activity, R.id.add_address_text, "12 Main St");
        // Text alone does not enable Save; an alias must be chosen as well.
        assertFalse(saveEnabled(activity));
        activity.findViewById(R.id.add_address_home).performClick();
        assertTrue(saveEnabled(activity));
        activity.findViewById(R.id.add_address_save).performClick();

        Intent sent = confirmOnPinMap(activity, "{\"status\":\"success\",\"address\":{\"id\":9,\"address\":\"12 Main St\",\"alias\":\"Home\"}}");
        String request = sent.getStringExtra("request");
        assertTrue(request, request.startsWith("/order/address/add?"));
        // The address is sent URL-encoded, address_full_name repeats the subzone name, and
        // address_id is 0 for a new address.
        for (String field : new String[]{"address=12%20Main%20St", "alias=Home", "addr_lat=12.93", "addr_lon=77.62",
                "delivery_subzone_id=5", "rest_id=7", "tracking_source=cart", "delivery_subzone_name=Koramangala",
                "address_full_name=Koramangala", "save_address=true", "address_id=0"}) {
            assertTrue(field + " in " + request, request.contains(field));
        }
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("ADD_ADDRESS", result.getStringExtra("action"));
        // The returned address is the one in the server's answer (id 9), and a new address sends
        // no id to remove.
        assertEquals(9, ((UserAddress) result.getSerializableExtra("address")).getId());
        assertFalse(result.hasExtra("addressToBeRemovedId"));
    }

    @Test
    public void subzoneRowPicksThePlaceAndItsCoordinatesGoWithTheAddress() throws Exception {
        // With zero SDK coordinates, only a picked place can supply the 12.93 and 77.62 checked at
        // the end.
        OrderSDK.getInstance().lat = 0;
        OrderSDK.getInstance().lon = 0;
        Bundle extras = new Bundle();
        extras.putInt("res_id", 7);
        AddUserAddressActivity activity = start(extras);
        type(activity, R.id.add_address_text, "12 Main St");
        activity.findViewById(R.id.add_address_home).performClick();
        // With no subzone chosen, Save stays disabled even though text and alias are set.
        assertFalse(saveEnabled(activity));

        activity.findViewById(R.id.add_address_subzone).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LocationSelectionActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertTrue(picker.intent.getBooleanExtra("fromAddAddressActivity", false));
        LocationSelectionActivity selection = Robolectric.buildActivity(LocationSelectionActivity.class, picker.intent).setup().get();
        ((EditText) selection.findViewById(R.id.location_selection_search)).setText("Kor");
        ListView suggestions = selection.findViewById(R.id.location_selection_suggestions);
        // Typing starts the suggestions request. The loop waits up to about five seconds for the
        // list to fill.
        for (int i = 0; i < 250 && suggestions.getAdapter().getCount() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        shadowOf(suggestions).performItemClick(0);
        shadowOf(activity).receiveResult(picker.intent, shadowOf(selection).getResultCode(), shadowOf(selection).getResultIntent());

        // The subzone row shows the picked place's name, not the location's name, and Save becomes
        // enabled.
        assertEquals("Koramangala 5th Block", text(activity, R.id.add_address_subzone));
        assertTrue(saveEnabled(activity));
        activity.findViewById(R.id.add_address_save).performClick();
        String request = confirmOnPinMap(activity, "{\"status\":\"success\",\"address\":{\"id\":9}}").getStringExtra("request");
        assertTrue(request, request.contains("addr_lat=12.93") && request.contains("addr_lon=77.62"));
    }

    @Test
    public void editedAddressSavesOnlyWhenSomethingChanged() throws Exception {
        Bundle extras = new Bundle();
        // The userAddress extra opens the form in edit mode, prefilled with that address.
        extras.putSerializable("userAddress", address("{\"id\":4,\"address\":\"1 Old Rd\",\"alias\":\"Work\","
                + "\"delivery_subzone_id\":6,\"delivery_subzone_name\":\"HSR\"}"));
        AddUserAddressActivity activity = start(extras);
        assertEquals("Edit address", text(activity, R.id.add_address_header));
        assertEquals("1 Old Rd", text(activity, R.id.add_address_text));
        assertTrue(((android.widget.RadioButton) activity.findViewById(R.id.add_address_work)).isChecked());
        // The instructions were never set and the field is empty: nothing changed.
        assertFalse(saveEnabled(activity));

        // Save is enabled only by a real change. Whitespace-only text and the original text both
        // leave it disabled, while changing the alias enables it.
        type(activity, R.id.add_address_text, "2 New Rd");
        assertTrue(saveEnabled(activity));
        type(activity, R.id.add_address_text, "   ");
        assertFalse(saveEnabled(activity));
        type(activity, R.id.add_address_text, "1 Old Rd");
        assertFalse(saveEnabled(activity));
        activity.findViewById(R.id.add_address_home).performClick();
        assertTrue(saveEnabled(activity));

        activity.findViewById(R.id.add_address_save).performClick();
        confirmOnPinMap(activity, "{\"status\":\"success\",\"address\":{\"id\":10,\"address\":\"1 Old Rd\"}}");
        Intent result = shadowOf(activity).getResultIntent();
        // Editing returns the original id (4) as the one to remove, together with the new address
        // the server returned (id 10).
        assertEquals(4, result.getIntExtra("addressToBeRemovedId", 0));
        assertEquals(10, ((UserAddress) result.getSerializableExtra("address")).getId());
    }

    @Test
    public void subzoneIconTellsWhetherTheRestaurantDelivers() {
        Bundle notDelivered = new Bundle();
        notDelivered.putSerializable("subzoneList", subzones());
        notDelivered.putSerializable("user_selected_address", address("{\"id\":3,\"delivery_subzone_id\":8,"
                + "\"delivery_subzone_name\":\"Whitefield\",\"restaurant_delivers\":false}"));
        AddUserAddressActivity activity = start(notDelivered);
        TextView icon = activity.findViewById(R.id.add_address_subzone_icon);
        assertEquals(activity.getString(R.string.iconfont_cross_in_circle_fill_thick), icon.getText().toString());
        assertEquals(ContextCompat.getColor(activity, R.color.color_iconfont_red), icon.getCurrentTextColor());

        // Outside a restaurant's flow there is no icon, and an unsaved address (id 0) gives no subzone.
        Bundle plain = new Bundle();
        plain.putSerializable("user_selected_address", address("{\"id\":0,\"delivery_subzone_id\":8,"
                + "\"delivery_subzone_name\":\"Whitefield\"}"));
        activity = start(plain);
        assertEquals(View.GONE, activity.findViewById(R.id.add_address_subzone_icon).getVisibility());
        assertEquals("", text(activity, R.id.add_address_subzone));
    }

    @Test
    public void addressTheServerRefusesStaysOnThePinMap() throws Exception {
        Bundle extras = new Bundle();
        extras.putSerializable("userAddress", address("{\"id\":4,\"address\":\"1 Old Rd\",\"alias\":\"Work\","
                + "\"delivery_subzone_id\":6,\"delivery_subzone_name\":\"HSR\"}"));
        AddUserAddressActivity activity = start(extras);
        type(activity, R.id.add_address_text, "3 Lake Rd");
        activity.findViewById(R.id.add_address_save).performClick();
        // A failed status puts the server's message into the pin map status. The form neither
        // finishes nor sets a result.
        Intent sent = confirmOnPinMap(activity, "{\"status\":\"failed\",\"message\":\"Address outside the city\"}");
        assertEquals("Address outside the city", sent.getStringExtra("status"));
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getResultIntent());
    }
}

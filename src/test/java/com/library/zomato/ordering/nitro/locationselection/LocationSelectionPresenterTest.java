/*
 * Runs the location selection screen under Robolectric, with a MockWebServer answering its order
 * API calls. The Intent extras open it in one of three modes. From add address it gets subzones
 * passed in, with search and current location. From a delivery menu it fetches prerequisites for a
 * restaurant and event. With no extras it lists the saved addresses kept in preferences and
 * refreshes them from the server. setUp routes requests to canned answers by path and q, records
 * every non-tracking request, and sets RetrofitHelper's base URL. It also clears the SDK
 * coordinates, city, current place, address and menu info, which tests read or write. Tests then
 * drive typing, list taps, dialogs, permission results and the activity lifecycle, polling the
 * main looper with waitFor until answers land.
 */
package com.library.zomato.ordering.nitro.locationselection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.data.ZMenuInfo;
import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.order.LocationSelectionActivity;
import com.library.zomato.ordering.order.address.AddUserAddressActivity;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.zdatakit.restaurantModals.ZLocation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class LocationSelectionPresenterTest {

    /**
     * A new server per test, since JUnit builds a new instance of the class for each test.
     */
    private final MockWebServer server = new MockWebServer();
    /** The server's answers by path without the query; tracking calls are answered 200. */
    private final Map<String, MockResponse> answers = new ConcurrentHashMap<>();
    /**
     * Copy-on-write, so the dispatcher thread can add while the test thread iterates in requestsTo
     * without a ConcurrentModificationException.
     */
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The query is cut off for the fallback key, so a request for suggestions with
                // q=Kor can also match the bare suggestions path.
                String path = request.getPath().split("\\?")[0];
                // Tracking calls get an empty 200 and are not recorded, so requests.get(0) and
                // requestsTo see only API calls.
                if (path.startsWith("/jumbo")) {
                    return new MockResponse();
                }
                requests.add(request);
                // q is null when the request has none, so the exact key ends in q=null and
                // normally finds nothing.
                String query = request.getRequestUrl().queryParameter("q");
                // An answer keyed by path and q wins over one keyed by path alone. In the
                // stale-answer test, q=Ko gets its delayed answer, while a query with no key of
                // its own gets the bare path's 500.
                MockResponse answer = answers.get(path + "?q=" + query);
                answer = answer != null ? answer : answers.get(path);
                // With neither key present the server answers 404.
                return answer != null ? answer : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        RetrofitHelper.setBaseUrl(server.url("/").toString());
        // These singletons outlive a test; a selection writes coordinates into them, so each test
        // starts from zero and nulls.
        OrderSDK.getInstance().lat = 0;
        OrderSDK.getInstance().lon = 0;
        OrderSDK.getInstance().city_id = 0;
        LocationKit.Companion.setPlace(null);
        LocationKit.setAddress(null);
        // Cleared because the add-address test sets menu info that other tests must not see.
        MenuSingleton.getInstance().setMenuInfo(null);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * setup brings the activity to resumed. The controller is returned so a test can later pause,
     * stop and destroy it.
     */
    private static ActivityController<LocationSelectionActivity> open(Bundle extras) {
        return Robolectric.buildActivity(LocationSelectionActivity.class,
                LocationSelectionActivity.newIntent(RuntimeEnvironment.getApplication(), extras)).setup();
    }

    /**
     * Add-address mode for restaurant 7, with one subzone, which the suggestions list shows before
     * anything is typed.
     */
    private static Bundle addAddressMode() {
        Bundle extras = new Bundle();
        extras.putBoolean("fromAddAddressActivity", true);
        extras.putInt("res_id", 7);
        extras.putSerializable("subzoneList", new ArrayList<>(Arrays.asList(
                new Gson().fromJson("{\"id\":1,\"name\":\"Indiranagar\"}", ZLocation.class))));
        return extras;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 250 rounds of a 20 ms sleep then a looper idle, about 5 s. Sleeping first gives
        // the server thread time to answer.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Asserting after the loop turns a timeout into a test failure.
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Each adapter item is cast to String, so this fits lists whose items are display strings.
     */
    private static List<String> rows(Activity activity, int listId) {
        ListView list = activity.findViewById(listId);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add((String) list.getAdapter().getItem(i));
        }
        return rows;
    }

    /**
     * Setting the search box's text is what starts a search in these tests.
     */
    private static void search(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.location_selection_search)).setText(text);
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    /**
     * Matches by prefix of the full path with its query. A prefix ending in q=Ko& counts the Ko
     * request but not Kor.
     */
    private int requestsTo(String path) {
        int count = 0;
        for (RecordedRequest request : requests) {
            count += request.getPath().startsWith(path) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void searchedLocationIsSelected() throws Exception {
        // Coordinates and city are set so the suggestions request must carry them.
        OrderSDK.getInstance().lat = 12.97;
        OrderSDK.getInstance().lon = 77.64;
        OrderSDK.getInstance().city_id = 4;
        answers.put("/order/location/suggestions", new MockResponse().setBody("{\"locations\":[{\"id\":51,\"name\":\"Koramangala\","
                + "\"place\":{\"id\":9,\"placeId\":\"p9\",\"name\":\"Koramangala 5th Block\",\"latitude\":12.93,\"longitude\":77.62}}]}"));
        LocationSelectionActivity activity = open(addAddressMode()).get();
        // Before typing, the list holds the subzone passed in the extras.
        assertEquals(Arrays.asList("Indiranagar"), rows(activity, R.id.location_selection_suggestions));

        search(activity, "Kor");
        // The text loader shows as soon as text is set, before any answer.
        assertEquals(View.VISIBLE, visibility(activity, R.id.location_selection_text_loader));
        waitFor(() -> rows(activity, R.id.location_selection_suggestions).contains("Koramangala"));
        assertEquals(View.GONE, visibility(activity, R.id.location_selection_text_loader));
        String path = requests.get(0).getPath();
        // The first recorded request carries the query, then lat and lon, res_id 7 from the
        // extras, and city_id 4, in that order.
        assertTrue(path, path.startsWith("/order/location/suggestions?q=Kor&lat=12.97&lon=77.64&res_id=7&city_id=4"));

        // Tapping the first suggestion finishes the screen with the locality id, name and a
        // selected address in the result.
        shadowOf((ListView) activity.findViewById(R.id.location_selection_suggestions)).performItemClick(0);
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(51, result.getIntExtra("BUNDLE_KEY_LOCALITY_ID", 0));
        assertEquals("Koramangala", result.getStringExtra("BUNDLE_KEY_LOCALITY_NAME"));
        assertTrue(result.getExtras().containsKey("BUNDLE_KEY_SELECTED_ADDRESS"));
        // The selection also replaces the current place and moves the SDK coordinates from 12.97,
        // 77.64 to the place's 12.93, 77.62.
        assertEquals("p9", LocationKit.Companion.currentPlace().getPlaceId());
        assertEquals(12.93, OrderSDK.getInstance().lat, 0);
        assertEquals(77.62, OrderSDK.getInstance().lon, 0);
    }

    @Test
    public void searchSendsOnlyText_dropsStaleAnswers_andSaysWhenNothingMatches() throws Exception {
        // The q=Ko answer is delayed 400 ms, so it arrives after the answer for Kor.
        answers.put("/order/location/suggestions?q=Ko", new MockResponse().setBodyDelay(400, TimeUnit.MILLISECONDS)
                .setBody("{\"locations\":[{\"id\":2,\"name\":\"Kothanur\"}]}"));
        answers.put("/order/location/suggestions?q=Kor", new MockResponse().setBody("{\"locations\":[{\"id\":51,\"name\":\"Koramangala\"}]}"));
        answers.put("/order/location/suggestions?q=Zz", new MockResponse().setBody("{\"locations\":[],\"message\":\"No such place\"}"));
        // Any query without its own key, such as an empty one, gets a 500.
        answers.put("/order/location/suggestions", new MockResponse().setResponseCode(500));
        Bundle extras = addAddressMode();
        // Without res_id in the extras, the request must leave that parameter out.
        extras.remove("res_id");
        LocationSelectionActivity activity = open(extras).get();

        // Empty text comes first. Only two suggestion requests are expected, so clearing the box
        // must send none.
        search(activity, "");
        search(activity, "Ko");
        search(activity, "Kor");
        // Waits until the Ko request has reached the server and Kor's row is shown.
        waitFor(() -> requestsTo("/order/location/suggestions?q=Ko&") == 1
                && rows(activity, R.id.location_selection_suggestions).contains("Koramangala"));
        // 600 ms outlasts Ko's 400 ms delay, and idling then delivers its answer. The list must
        // still show only Kor's row, so the late answer for the older query is dropped.
        Thread.sleep(600);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("Koramangala"), rows(activity, R.id.location_selection_suggestions));
        // Two requests in all: Ko and Kor.
        assertEquals(2, requestsTo("/order/location/suggestions"));
        assertFalse(requests.get(0).getPath().contains("res_id"));

        // An empty location list with a message shows that message in the status view and leaves
        // the list empty.
        search(activity, "Zz");
        TextView status = activity.findViewById(R.id.location_selection_status);
        waitFor(() -> status.getVisibility() == View.VISIBLE);
        assertEquals("No such place", status.getText().toString());
        assertEquals(0, rows(activity, R.id.location_selection_suggestions).size());
    }

    @Test
    public void eachModeShowsItsOwnParts() throws Exception {
        // Delivery menu: the restaurant's prerequisites are fetched and their addresses listed.
        answers.put("/order/user/prerequisites", new MockResponse().setBody("{\"user\":{\"addresses\":[{\"id\":3,"
                + "\"alias\":\"Home\",\"address\":\"12 Main St\"}]},\"delivery_subzones\":[{\"subzone\":{\"id\":1,\"name\":\"Indiranagar\"}}]}"));
        // Delivery menu mode for restaurant 7 and event 2.
        Bundle delivery = new Bundle();
        delivery.putBoolean("fromDeliveryMenuActivity", true);
        delivery.putInt("res_id", 7);
        delivery.putInt("event_id", 2);
        LocationSelectionActivity activity = open(delivery).get();
        // The prerequisites request carries event_id and res_id, and the loader hides once its
        // answer is shown.
        waitFor(() -> requestsTo("/order/user/prerequisites?event_id=2&res_id=7") == 1
                && visibility(activity, R.id.location_selection_loader) == View.GONE);
        // In this mode search and current location are hidden, while add address and the saved
        // addresses with their header are shown.
        assertEquals(View.GONE, visibility(activity, R.id.location_selection_search));
        assertEquals(View.GONE, visibility(activity, R.id.location_selection_current));
        assertEquals(View.VISIBLE, visibility(activity, R.id.location_selection_add_address));
        assertEquals(View.VISIBLE, visibility(activity, R.id.location_selection_addresses));
        assertEquals(View.VISIBLE, visibility(activity, R.id.location_selection_addresses_header));
        // Each address row reads as the alias, a colon, then the address.
        assertEquals(Arrays.asList("Home: 12 Main St"), rows(activity, R.id.location_selection_addresses));

        // Add address: search and current location, no add-address row, no saved-address header.
        LocationSelectionActivity adding = open(addAddressMode()).get();
        // Add-address mode shows search and current location, but no add-address row and no
        // saved-address header.
        assertEquals(View.VISIBLE, visibility(adding, R.id.location_selection_search));
        assertEquals(View.VISIBLE, visibility(adding, R.id.location_selection_current));
        assertEquals(View.GONE, visibility(adding, R.id.location_selection_add_address));
        assertEquals(View.GONE, visibility(adding, R.id.location_selection_addresses_header));

        // Default: the kept addresses are shown at once and refreshed from the server.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString(
                "order_location_user", "{\"addresses\":[{\"id\":3,\"alias\":\"Home\",\"address\":\"12 Main St\"}]}").commit();
        // Preferences keep one address and the server answers with two, so the list reaching two
        // rows shows that the refresh replaced the kept list.
        answers.put("/order/user/addresses", new MockResponse().setBody("{\"delivery_alias\":\"Asha\",\"phone\":\"98765\","
                + "\"addresses\":[{\"id\":3,\"alias\":\"Home\",\"address\":\"12 Main St\"},{\"id\":5,\"alias\":\"Work\",\"address\":\"1 Tech Park\"}]}"));
        LocationSelectionActivity home = open(new Bundle()).get();
        assertEquals(View.GONE, visibility(home, R.id.location_selection_search));
        assertEquals(View.VISIBLE, visibility(home, R.id.location_selection_addresses_header));
        // Waits for the server's answer; the kept address is already on screen before it.
        waitFor(() -> rows(home, R.id.location_selection_addresses).size() == 2);
        assertEquals(Arrays.asList("Home: 12 Main St", "Work: 1 Tech Park"), rows(home, R.id.location_selection_addresses));
        // The refresh also stores the delivery alias in preferences, and the alias and phone in
        // MenuSingleton.
        assertEquals("Asha", PreferenceManager.getDefaultSharedPreferences(home).getString("delivery_alias", null));
        assertEquals("Asha", MenuSingleton.getInstance().getUserDeliveryAlias());
        assertEquals("98765", MenuSingleton.getInstance().getUserPhone());
    }

    @Test
    public void firstOpenListsTheServersAddressesAndKeepsThem() throws Exception {
        // Nothing is kept in preferences here, so the list can only come from the server.
        answers.put("/order/user/addresses", new MockResponse().setBody(
                "{\"addresses\":[{\"id\":5,\"alias\":\"Work\",\"address\":\"1 Tech Park\"}]}"));
        LocationSelectionActivity home = open(new Bundle()).get();
        waitFor(() -> rows(home, R.id.location_selection_addresses).size() == 1);
        assertEquals(View.VISIBLE, visibility(home, R.id.location_selection_addresses));
        assertEquals(Arrays.asList("Work: 1 Tech Park"), rows(home, R.id.location_selection_addresses));
        // The server's answer is written to the order_location_user preference, where the default
        // mode reads kept addresses from.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(home).getString("order_location_user", "").contains("Tech Park"));
    }

    @Test
    public void savedAddressIsSelected_unlessItHasAnErrorToConfirm() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString(
                "order_location_user", "{\"addresses\":[{\"id\":3,\"alias\":\"Home\",\"address\":\"12 Main St\","
                        + "\"error_message\":\"Too far for this restaurant\"},{\"id\":5,\"alias\":\"Work\",\"address\":\"1 Tech Park\"}]}").commit();
        // The first kept address carries an error message and the second does not.
        LocationSelectionActivity activity = open(new Bundle()).get();
        waitFor(() -> rows(activity, R.id.location_selection_addresses).size() == 2);
        ListView addresses = activity.findViewById(R.id.location_selection_addresses);

        // Tapping the address with an error opens a dialog showing the message, and the screen
        // stays open.
        shadowOf(addresses).performItemClick(0);
        assertFalse(activity.isFinishing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Too far for this restaurant", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button confirms the choice; idling runs the work it posts, after which the
        // screen finishes with address 3.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        assertEquals(3, ((UserAddress) shadowOf(activity).getResultIntent().getSerializableExtra("BUNDLE_KEY_SELECTED_ADDRESS")).getId());
        // The chosen address id is also stored in LocationKit.
        assertEquals(3, LocationKit.getAddressId());

        // On a new screen, the address with no error finishes at once and replaces the stored id 3
        // with 5.
        LocationSelectionActivity again = open(new Bundle()).get();
        waitFor(() -> rows(again, R.id.location_selection_addresses).size() == 2);
        shadowOf((ListView) again.findViewById(R.id.location_selection_addresses)).performItemClick(1);
        assertTrue(again.isFinishing());
        assertEquals(5, LocationKit.getAddressId());
    }

    @Test
    public void addAddressCarriesTheRestaurantAndReturnsTheNewAddress() throws Exception {
        // Menus are read with their exposed fields only, as the order server's JSON is.
        MenuSingleton.getInstance().setMenuInfo(new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(
                "{\"delivery_subzones\":[{\"id\":1,\"name\":\"Indiranagar\"}]}", ZMenuInfo.class));
        // Delivery menu mode, with a source, a selected address 3 and a subzone 4 to be forwarded.
        Bundle extras = new Bundle();
        extras.putBoolean("fromDeliveryMenuActivity", true);
        extras.putInt("res_id", 7);
        extras.putInt("event_id", 2);
        extras.putString("select_location_source", "cart");
        extras.putSerializable("user_selected_address", new Gson().fromJson("{\"id\":3}", UserAddress.class));
        extras.putSerializable("delivery_subzone", new Gson().fromJson("{\"id\":4,\"name\":\"HSR\"}", ZLocation.class));
        LocationSelectionActivity activity = open(extras).get();
        // Tapping the add-address row starts AddUserAddressActivity for a result.
        activity.findViewById(R.id.location_selection_add_address).performClick();

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AddUserAddressActivity.class.getName(), started.intent.getComponent().getClassName());
        Bundle sent = started.intent.getExtras();
        // The flag is set, and select_location_source is forwarded under address_source.
        assertTrue(sent.getBoolean("AddAddressFragment"));
        assertEquals(7, sent.getInt("res_id"));
        assertEquals(2, sent.getInt("event_id"));
        assertEquals("cart", sent.getString("address_source"));
        assertEquals(3, ((UserAddress) sent.getSerializable("user_selected_address")).getId());
        assertEquals(4, ((ZLocation) sent.getSerializable("delivery_subzone")).getId());
        // No subzoneList was passed in, yet one is forwarded with one entry, matching the one
        // delivery subzone in the menu info set above.
        assertEquals(1, ((ArrayList<?>) sent.getSerializable("subzoneList")).size());

        UserAddress added = new Gson().fromJson("{\"id\":9,\"alias\":\"Home\"}", UserAddress.class);
        // Returning RESULT_OK with the new address finishes this screen and passes that address on
        // as the selected one.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("address", added));
        assertTrue(activity.isFinishing());
        assertEquals(9, ((UserAddress) shadowOf(activity).getResultIntent().getSerializableExtra("BUNDLE_KEY_SELECTED_ADDRESS")).getId());
    }

    @Test
    public void currentLocationNeedsThePermissionThenSelectsTheDevicesSubzone() throws Exception {
        LocationSelectionActivity activity = open(addAddressMode()).get();
        // Tapping current location shows the loader and asks for the fine location permission.
        activity.findViewById(R.id.location_selection_current).performClick();
        assertEquals(View.VISIBLE, visibility(activity, R.id.location_selection_loader));
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        // A denied permission hides the loader again, without selecting anything.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(View.GONE, visibility(activity, R.id.location_selection_loader));

        // A last known GPS fix for the next screen to read once permission is granted.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(12.9);
        here.setLongitude(77.6);
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // The geo answer names the delivery subzone that the screen returns.
        answers.put("/order/location/geo", new MockResponse().setBody("{\"city_name\":\"Bengaluru\","
                + "\"delivery_subzone_id\":61,\"delivery_subzone_name\":\"HSR Layout\"}"));
        // One permission request at a time per screen: the next one is asked on a new screen.
        LocationSelectionActivity granted = open(addAddressMode()).get();
        // A new screen, since this one has already asked once.
        granted.findViewById(R.id.location_selection_current).performClick();
        asked = shadowOf(granted).getLastRequestedPermission();
        // Granted in the shadow application too, so the screen's own permission checks pass as
        // well as the callback.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        granted.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor(granted::isFinishing);
        // The geo request, the last one recorded, carries the fix's coordinates 12.9 and 77.6.
        assertEquals("/order/location/geo?lat=12.9&lon=77.6", requests.get(requests.size() - 1).getPath());
        Intent result = shadowOf(granted).getResultIntent();
        // The result takes its locality id and name from the geo answer's delivery subzone.
        assertEquals(61, result.getIntExtra("BUNDLE_KEY_LOCALITY_ID", 0));
        assertEquals("HSR Layout", result.getStringExtra("BUNDLE_KEY_LOCALITY_NAME"));
    }

    @Test
    public void answersAfterTheScreenCloseAreDropped() throws Exception {
        // A 300 ms delay, so the answer arrives after the screen is destroyed.
        answers.put("/order/location/suggestions", new MockResponse().setBodyDelay(300, TimeUnit.MILLISECONDS)
                .setBody("{\"locations\":[{\"id\":51,\"name\":\"Koramangala\"}]}"));
        ActivityController<LocationSelectionActivity> controller = open(addAddressMode());
        LocationSelectionActivity activity = controller.get();
        ListView suggestions = activity.findViewById(R.id.location_selection_suggestions);
        View textLoader = activity.findViewById(R.id.location_selection_text_loader);
        search(activity, "Kor");
        // Destroyed straight after typing, while the suggestions request is still in flight.
        controller.pause().stop().destroy();
        waitFor(() -> requestsTo("/order/location/suggestions") == 1);
        Thread.sleep(600);
        ShadowLooper.idleMainLooper();
        // After the late answer, the list still holds only the subzone from the extras, the text
        // loader is still visible and no result is set, so the answer changed nothing.
        assertEquals(1, suggestions.getAdapter().getCount());
        assertEquals(View.VISIBLE, textLoader.getVisibility());
        assertNull(shadowOf(activity).getResultIntent());

        // The kept addresses' refresh answers after the home screen closes.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString(
                "order_location_user", "{\"addresses\":[{\"id\":3,\"alias\":\"Home\",\"address\":\"12 Main St\"}]}").commit();
        // A delayed refresh with a different alias and address list.
        answers.put("/order/user/addresses", new MockResponse().setBodyDelay(300, TimeUnit.MILLISECONDS)
                .setBody("{\"delivery_alias\":\"Ravi\",\"addresses\":[{\"id\":5,\"alias\":\"Work\",\"address\":\"1 Tech Park\"}]}"));
        ActivityController<LocationSelectionActivity> home = open(new Bundle());
        ListView addresses = home.get().findViewById(R.id.location_selection_addresses);
        // Destroyed before the refresh can answer.
        home.pause().stop().destroy();
        waitFor(() -> requestsTo("/order/user/addresses") == 1);
        Thread.sleep(600);
        ShadowLooper.idleMainLooper();
        // The list keeps its one kept address, and the late alias is not stored in MenuSingleton.
        assertEquals(1, addresses.getAdapter().getCount());
        assertFalse("Ravi".equals(MenuSingleton.getInstance().getUserDeliveryAlias()));
    }
}

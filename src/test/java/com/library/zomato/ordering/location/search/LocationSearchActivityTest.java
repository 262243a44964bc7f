/*
 * Robolectric tests that drive the location search screen against a local MockWebServer that
 * Retrofit is pointed at. A search helper types a query, fires the keyboard search action, checks
 * the request path, then polls the main looper until the status leaves its "Searching" state. The
 * tests then check that a picked result or the device-location row becomes the current location
 * held by the LocationKit singleton and closes the screen with RESULT_OK, and that a server error
 * stores nothing and shows the failure text. Each test must queue its response before it triggers
 * the request, because the server answers calls in order.
 */
package com.library.zomato.ordering.location.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.location.model.ZomatoLocation;
import com.zomato.commons.network.retrofit.RetrofitHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class LocationSearchActivityTest {

    /**
     * A new server per test instance; setUp starts it and tearDown shuts it down.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // Every Retrofit call in the screen goes to this server from here on.
        RetrofitHelper.setBaseUrl(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Opens the screen with a default starter config, searches for the given text, and returns
     * once the status stops starting with "Searching" or after about 50 × 20 ms = 1 s.
     */
    private LocationSearchActivity search(String text) throws Exception {
        LocationSearchActivity activity = Robolectric.buildActivity(LocationSearchActivity.class,
                LocationSearchActivity.newIntent(org.robolectric.RuntimeEnvironment.getApplication(),
                        new LocationSearchActivityStarterConfig())).setup().get();
        EditText query = activity.findViewById(R.id.location_search_query);
        query.setText(text);
        // The search runs from the keyboard's IME search action, not from text changes.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits up to 5 s for the request; if none came, request is null and the next line fails.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        // The query goes into the path as typed, so this check only holds for text without
        // characters that need escaping.
        assertEquals("/location/search?q=" + text, request.getPath());
        for (int i = 0; i < 50 && activity.<TextView>findViewById(R.id.location_search_status).getText()
                .toString().startsWith("Searching"); i++) {
            Thread.sleep(20);
            // The network reply is delivered on the main thread, so the looper must be idled for
            // the status and list to update.
            ShadowLooper.idleMainLooper();
        }
        return activity;
    }

    @Test
    public void pickedPlaceBecomesTheCurrentLocation() throws Exception {
        // One subzone result, given as a JSON array, with its own id 51 and city id 1.
        server.enqueue(new MockResponse().setBody("[{\"entity_id\":51,\"entity_type\":\"subzone\",\"title\":\"Connaught Place\","
                + "\"city\":{\"id\":1,\"name\":\"Delhi\"}}]"));
        LocationSearchActivity activity = search("Connaught");
        ListView list = activity.findViewById(R.id.location_search_results);
        // ListView does not build row views until populateItems runs under Robolectric.
        shadowOf(list).populateItems();
        // The list item text is made as title, comma, city name.
        assertEquals("Connaught Place, Delhi", list.getAdapter().getItem(0));
        // A tap on the row must store that place in LocationKit and finish with RESULT_OK.
        shadowOf(list).performItemClick(0);

        ZomatoLocation location = LocationKit.Companion.getInstance().getCurrentZomatoLocation();
        assertEquals(51, location.getEntityId());
        assertEquals(1, location.getCity().getId());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void titleAndCurrentLocationRowReturnTheDevicePlace() throws Exception {
        // The reverse lookup answers with a single object, not an array.
        server.enqueue(new MockResponse().setBody("{\"entity_id\":51,\"title\":\"Connaught Place\",\"city\":{\"id\":1,\"name\":\"Delhi\"}}"));
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // The permission, an enabled network provider and a simulated fix must all be in place
        // before the screen starts, so it can show the current-location row.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location device = new Location(LocationManager.NETWORK_PROVIDER);
        device.setLatitude(28.6315);
        device.setLongitude(77.2167);
        shadowOf(manager).simulateLocation(device);
        // This starter config passes "Where to?" as the screen title.
        LocationSearchActivity activity = Robolectric.buildActivity(LocationSearchActivity.class,
                LocationSearchActivity.newIntent(app, new LocationSearchActivityStarterConfig(SearchType.DEFAULT,
                        false, true, false, true, null, "Where to?", null, null, null))).setup().get();
        assertEquals("Where to?", activity.<TextView>findViewById(R.id.location_search_title).getText().toString());
        View row = activity.findViewById(R.id.location_search_current);
        assertEquals(View.VISIBLE, row.getVisibility());

        row.performClick();
        // The latitude from the simulated fix, 28.6315, goes into the lookup path starting
        // "lat=28.63".
        assertTrue(server.takeRequest(5, TimeUnit.SECONDS).getPath().startsWith("/location?lat=28.63"));
        // Polls up to 200 × 10 ms = 2 s for the screen to finish after the lookup reply.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(51, LocationKit.Companion.getInstance().getCurrentZomatoLocation().getEntityId());
    }

    @Test
    public void serverErrorKeepsNoLocationAndSaysSo() throws Exception {
        // A 500 reply stands for a failed search.
        server.enqueue(new MockResponse().setResponseCode(500));
        LocationSearchActivity activity = search("Nowhere");
        assertEquals(activity.getString(R.string.location_search_failed),
                activity.<TextView>findViewById(R.id.location_search_status).getText().toString());
        // The failed search must leave LocationKit with no current location.
        assertNull(LocationKit.Companion.getInstance().getCurrentZomatoLocation());
    }
}

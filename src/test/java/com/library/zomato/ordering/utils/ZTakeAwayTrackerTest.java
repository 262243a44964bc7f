/*
 * Checks the JSON events that the take-away tracker methods send, by pointing the network base URL
 * at a local mock server and parsing each request body as an array of event objects. setUp starts
 * the server, sends a marker event and reads batches until the marker comes last, so events left
 * over from earlier tests are used up. Each test then calls tracker methods, reads back a set
 * number of events with sent and compares single fields with field. tearDown stops the server and
 * clears the place held by LocationKit.
 */
package com.library.zomato.ordering.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.library.zomato.ordering.location.LocationKit;
import com.zomato.commons.logging.jumbo.JumboTracker;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.zdatakit.location.Place;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ZTakeAwayTrackerTest {
    /**
     * A new server for each test; setUp points the base URL at it so the tracker's requests are
     * recorded here.
     */
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // Every request gets an empty 200 so each send succeeds, while the server still records it
        // for takeRequest in sent.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(200);
            }
        });
        server.start();
        RetrofitHelper.setBaseUrl(server.url("/").toString());
        // Events that earlier tests queued while their server was gone go out first: a marker shows
        // where they end, so each test reads only its own.
        JumboTracker.trackEvent("marker", "", "", "");
        List<JsonObject> batch;
        // Each round reads at least one whole batch. For example, a leftover batch [a, b] followed
        // by [marker] takes two rounds. An empty result means no request came for 5 s, which fails
        // with the message.
        do {
            batch = sent(1);
            assertFalse("the marker never came", batch.isEmpty());
        } while (!"marker".equals(field(batch.get(batch.size() - 1), "eventName")));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        // Clears the place so a later home-page event does not carry this test's place name.
        LocationKit.Companion.setPlace(null);
    }

    /** Reads the sent batches until {@code count} events have come (or none comes for 5 s). */
    private List<JsonObject> sent(int count) throws Exception {
        List<JsonObject> found = new ArrayList<>();
        // Counts events, not requests, because one request may carry several events. The result
        // can therefore hold more than count events, and each test's size assertion would catch
        // that.
        while (found.size() < count) {
            RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
            // A timeout ends the read early with what was found so far; callers assert the size.
            if (request == null) {
                break;
            }
            // Any request to a path other than the events endpoint fails the test.
            assertEquals("/jumbo/events", request.getPath());
            JsonArray batch = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonArray();
            for (JsonElement element : batch) {
                found.add(element.getAsJsonObject());
            }
        }
        return found;
    }

    private static String field(JsonObject event, String name) {
        // Gives null for an absent key. Gson's getAsString gives the text of any primitive, so
        // both 11 and "11" compare equal to "11".
        return event.has(name) ? event.get(name).getAsString() : null;
    }

    @Test
    public void bestSellerAddSendsTheDishEventThenTheBestSellerEvent() throws Exception {
        // Expected mapping: 11 and 22 go to value1 and value2, the two true flags come out as "1"
        // in value3 and value4, 3 goes to value5 and the category goes to data. The dish event is
        // sent before the best-seller event, which carries the name and 3.
        ZTakeAwayTracker.trackMenuPageAddItem(11, 22, "Paneer roll", true, true, 3, "Starters");
        List<JsonObject> events = sent(2);
        assertEquals(2, events.size());
        JsonObject added = events.get(0);
        assertEquals("PUDishAdded", field(added, "eventName"));
        assertEquals("11", field(added, "value1"));
        assertEquals("22", field(added, "value2"));
        assertEquals("1", field(added, "value3"));
        assertEquals("1", field(added, "value4"));
        assertEquals("3", field(added, "value5"));
        assertEquals("Starters", field(added, "data"));
        JsonObject bestSeller = events.get(1);
        assertEquals("PUBestSellerDishAdded", field(bestSeller, "eventName"));
        assertEquals("Paneer roll", field(bestSeller, "value3"));
        assertEquals("3", field(bestSeller, "value4"));
    }

    @Test
    public void cancelOrderEventIsNamedByClickType() throws Exception {
        // Click types 0 and 1 each have their own event name, and 2 stands for any other type.
        ZTakeAwayTracker.trackCartCancelOrderEvent(5, "77", 0);
        ZTakeAwayTracker.trackCartCancelOrderEvent(5, "78", 1);
        ZTakeAwayTracker.trackCartCancelOrderEvent(5, "79", 2);
        List<JsonObject> events = sent(3);
        assertEquals(3, events.size());
        assertEquals("JumboEnamePUOrderPlaceConfirmShown", field(events.get(0), "eventName"));
        assertEquals("77", field(events.get(0), "value2"));
        assertEquals("JumboEnamePUOrderPlaceConfirmCancelClicked", field(events.get(1), "eventName"));
        // Any other click type sends the values with no event name.
        assertFalse(events.get(2).has("eventName"));
        assertEquals("79", field(events.get(2), "value2"));
    }

    @Test
    public void fieldRules() throws Exception {
        // The place's fourth constructor argument is what the home-page event is expected to carry
        // as value2.
        LocationKit.Companion.setPlace(new Place(1, "p1", "city", "Connaught Place", 28.6, 77.2, 0));
        ZTakeAwayTracker.trackHomePageLoad(12);
        // A restaurant click without a chain leaves value3 unset.
        ZTakeAwayTracker.trackRestClick("9", "Cafe", null, null);
        HashMap<String, String> address = new HashMap<>();
        address.put("REREFENCE_SCREEN_NAME", "cart");
        ZTakeAwayTracker.trackDSZTappedAddress(address);
        // The null second argument is expected to come out as the text "null" in value2.
        ZTakeAwayTracker.trackCartAddressSelection(4, null, 1, true);
        List<JsonObject> events = sent(4);
        assertEquals(4, events.size());
        assertEquals("12", field(events.get(0), "value1"));
        assertEquals("Connaught Place", field(events.get(0), "value2"));
        assertTrue(events.get(1).has("value2"));
        assertFalse(events.get(1).has("value3"));
        // The map is expected to arrive in data as its JSON text.
        assertEquals("{\"REREFENCE_SCREEN_NAME\":\"cart\"}", field(events.get(2), "data"));
        assertEquals("JumboEnamePUSaveNewAddress", field(events.get(3), "eventName"));
        assertEquals("null", field(events.get(3), "value2"));
    }
}

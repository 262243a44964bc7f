/*
 * Checks how Gson maps the home tabs JSON onto TabsResponse and Tab. A full response fills each
 * getter, and missing keys leave objects and lists null and numbers zero. A tab id becomes a
 * TabType only when it exactly matches an accepted name.
 */
package com.application.zomato.tabbed.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabsResponseTest {
    /**
     * Nested objects such as images and event_data are left empty because the test only checks
     * that they exist; list lengths, numbers and strings are checked by value.
     */
    private static final String RESPONSE = "{\"tabs\":[{\"id\":\"TAB_TYPE_INVALID\",\"track_id\":\"t1\","
            + "\"title\":\"Order\",\"active_state_color\":\"#CB202D\",\"inactive_state_color\":\"#9C9C9C\","
            + "\"images\":{},\"subtabs\":[{},{}],\"guided_tour_khaali\":{}}],"
            + "\"red_data\":{\"is_gold\":true,\"visit_count\":2,\"max_visits\":5},"
            + "\"zloyalty\":[{}],\"report_incident\":{},"
            + "\"location\":{\"entity_id\":4,\"entity_type\":\"subzone\",\"title\":\"Bandra\",\"city\":{\"id\":3,\"name\":\"Mumbai\"}},"
            + "\"treats_data\":[{},{}],\"event_data\":{},\"unread_notifications\":7,\"can_skip_tour\":1,"
            + "\"zomaland_data\":{\"visible\":1,\"url\":\"http://localhost:8080/event\"}}";

    private final Gson gson = new Gson();

    @Test
    public void homeResponseIsReadFromJson() {
        TabsResponse response = gson.fromJson(RESPONSE, TabsResponse.class);

        Tab tab = response.getTabs().get(0);
        // The "id" key is read into a TabType; here the literal name maps to TAB_TYPE_INVALID.
        assertEquals(TabType.TAB_TYPE_INVALID, tab.getTabType());
        assertEquals("t1", tab.getTrackId());
        assertEquals("Order", tab.getTitle());
        assertEquals("#CB202D", tab.getActiveStateColor());
        assertEquals("#9C9C9C", tab.getInactiveStateColor());
        assertNotNull(tab.getImages());
        assertEquals(2, tab.getSubtabs().size());
        assertNotNull(tab.getGuidedTour());

        assertTrue(response.getRedData().isGold());
        assertEquals(5, response.getRedData().getMaxVisits());
        assertEquals(1, response.getZloyalty().size());
        assertNotNull(response.getReportIncident());
        assertEquals("Bandra", response.getLocation().getTitle());
        assertEquals("Mumbai", response.getLocation().getCity().getName());
        assertEquals(2, response.getTreatsData().size());
        assertNotNull(response.getEventData());
        assertEquals(7, response.getUnreadNotifications());
        assertEquals(1, response.getCanSkipTour());
        assertEquals(1, response.getZomalandData().getVisible());
        assertEquals("http://localhost:8080/event", response.getZomalandData().getUrl());
    }

    @Test
    public void missingKeysGiveNullOrZero() {
        // One empty tab object and an empty zomaland_data object, so nested defaults can be
        // checked with no values present.
        TabsResponse response = gson.fromJson("{\"tabs\":[{}],\"zomaland_data\":{}}", TabsResponse.class);

        Tab tab = response.getTabs().get(0);
        // Missing track_id and title read as empty strings, whereas a missing colour, images and
        // subtabs stay null.
        assertEquals("", tab.getTrackId());
        assertEquals("", tab.getTitle());
        assertNull(tab.getActiveStateColor());
        assertNull(tab.getImages());
        assertNull(tab.getSubtabs());
        assertNull(response.getRedData());
        assertNull(response.getLocation());
        assertNull(response.getTreatsData());
        // Missing ints default to 0, also inside nested objects.
        assertEquals(0, response.getUnreadNotifications());
        assertEquals(0, response.getCanSkipTour());
        assertEquals(0, response.getZomalandData().getVisible());
        assertNull(response.getZomalandData().getUrl());
        // With no tabs key the list itself is null, not empty.
        assertNull(gson.fromJson("{}", TabsResponse.class).getTabs());
    }

    @Test
    public void emptyOrUnknownTabIdIsInvalid() {
        // A missing id, an empty id, an id outside the accepted names and the lower-case spelling
        // of a valid one all fall back to TAB_TYPE_INVALID, so matching is case-sensitive.
        assertEquals(TabType.TAB_TYPE_INVALID, gson.fromJson("{}", Tab.class).getTabType());
        assertEquals(TabType.TAB_TYPE_INVALID, gson.fromJson("{\"id\":\"\"}", Tab.class).getTabType());
        assertEquals(TabType.TAB_TYPE_INVALID, gson.fromJson("{\"id\":\"TAB_TYPE_ORDER\"}", Tab.class).getTabType());
        assertEquals(TabType.TAB_TYPE_INVALID, gson.fromJson("{\"id\":\"tab_type_invalid\"}", Tab.class).getTabType());
    }
}

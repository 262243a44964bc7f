/*
 * Robolectric tests for how RestaurantPresenter builds page sections and handles its fetch
 * lifecycle. section puts a Gson-parsed Restaurant2 into the presenter's restaurant field and
 * collects whatever addSectionsForKey adds for one key, so each check compares the list of view
 * types that key produces. The tests cover page order for a full fixture, header colour and status
 * rules, empty results for missing keys or data, per-section limits, and a failed fetch that
 * reaches the listener only before onDestroy.
 */
package com.zomato.restaurantkit.newRestaurant.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.application.zomato.newRestaurant.presenter.RestaurantPresenter;
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivityTest;
import com.google.gson.Gson;
import com.zomato.restaurantkit.newRestaurant.data.ButtonItem;
import com.zomato.restaurantkit.newRestaurant.data.RestaurantHeaderItem;
import com.zomato.restaurantkit.newRestaurant.items.ItemGroup;
import com.zomato.restaurantkit.newRestaurant.items.common.MenuEntryItem;
import com.zomato.restaurantkit.newRestaurant.items.common.PhotoRowItem;
import com.zomato.restaurantkit.newRestaurant.items.common.PhotoSpacerItem;
import com.zomato.restaurantkit.newRestaurant.models.Restaurant2;
import com.zomato.restaurantkit.newRestaurant.rows.InfoRowItem;
import com.zomato.ui.android.mvvm.data.ItemData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseRestaurantPresenterTest {
    /**
     * An empty Bundle is enough because the tests set the restaurant directly.
     */
    private final RestaurantPresenter presenter = new RestaurantPresenter(new Bundle());

    /**
     * The restaurant is overwritten on every call, so the result depends only on the JSON and the
     * key, not on earlier calls.
     */
    private ArrayList<ItemData> section(String key, String json) {
        presenter.restaurant = new Gson().fromJson(json, Restaurant2.class);
        ArrayList<ItemData> items = new ArrayList<>();
        presenter.addSectionsForKey(items, key);
        return items;
    }

    /**
     * Maps items to their view types in order; the list's toString gives strings such as [111,
     * 103].
     */
    private static List<Integer> types(List<ItemData> items) {
        List<Integer> types = new ArrayList<>();
        for (ItemData item : items) {
            types.add(item.getType());
        }
        return types;
    }

    /**
     * Takes the first item of the info section and casts it to the header. Even for an empty
     * restaurant, the info section is expected to start with the header.
     */
    private RestaurantHeaderItem header(String json) {
        return (RestaurantHeaderItem) section("info", json).get(0);
    }

    @Test
    public void sectionsOfTheRestaurantInPageOrder() {
        // Going by the adapter test's mapping, 111 is the item header row, 110 the section footer
        // and 155 the separator. This shows how the detail and review sections alternate content
        // with separators.
        String json = TabbedRestaurantActivityTest.json("restaurant.json");
        assertEquals("[101, 160, 158]", types(section("info", json)).toString());
        assertEquals("[111, 103]", types(section("about", json)).toString());
        assertEquals("[104, 131, 126, 110, 111, 118, 117, 117, 117, 118, 117, 110, 111, 117, 110]",
                types(section("menu", json)).toString());
        assertEquals("[106, 155, 126, 134, 134]", types(section("photos", json)).toString());
        assertEquals("[111, 148, 155, 150, 155, 148, 155, 148, 155, 109, 155, 132, 155, 153, 155, 163, 155, 148, 155, "
                + "148, 155, 148, 155, 111, 114, 155]", types(section("details", json)).toString());
        assertEquals("[154, 155]", types(section("function_booking", json)).toString());
        assertEquals("[111, 117, 117, 110]", types(section("buffet", json)).toString());
        assertEquals("[111, 117, 117, 110]", types(section("brunch", json)).toString());
        assertEquals("[111, 122, 124, 110]", types(section("posts", json)).toString());
        assertEquals("[111, 122, 122, 110]", types(section("events", json)).toString());
        assertEquals("[152, 113, 126, 115, 110, 155]", types(section("reviews", json)).toString());
    }

    @Test
    public void headerColourFallsBackToWhiteAndStatusFollowsItsOrder() {
        // A valid colour string is parsed as given, so red becomes opaque 0xFFFF0000. An
        // unparseable string, a fully transparent colour or a missing field all fall back to
        // opaque white.
        assertEquals(0xFFFF0000, header("{\"header_color\":\"#FF0000\"}").getColor());
        assertEquals(0xFFFFFFFF, header("{\"header_color\":\"red-ish\"}").getColor());
        assertEquals(0xFFFFFFFF, header("{\"header_color\":\"#00000000\"}").getColor());
        assertEquals(0xFFFFFFFF, header("{}").getColor());

        // The status text wins over open now. Being temporarily closed, or opening soon, each
        // overrides open now. Without open now, the status reads Closed now. With opening status
        // 2, the closed text becomes the open status.
        assertEquals("Happy hour", header("{\"status_info\":{\"status_text\":\"Happy hour\"},\"is_open_now\":true,\"opening_status\":1}").getStatus());
        assertEquals("Open now", header("{\"is_open_now\":true,\"opening_status\":1}").getStatus());
        assertEquals("Closed now", header("{\"is_open_now\":true,\"opening_status\":1,\"is_temp_closed\":true}").getStatus());
        assertEquals("Opening to public soon", header("{\"is_open_now\":true,\"opening_status\":1,\"is_opening_soon\":true}").getStatus());
        assertEquals("Closed now", header("{\"opening_status\":1}").getStatus());
        assertEquals("Shut", header("{\"opening_status\":2,\"closed_text\":\"Shut\"}").getOpenStatus());
    }

    @Test
    public void missingKeyItemsOrRestaurantAddNothing() {
        // An unknown key and a null key both add nothing. A null list is accepted without
        // throwing, and a null restaurant adds nothing.
        assertTrue(section("sponsored_ads", "{\"name\":\"A\"}").isEmpty());
        assertTrue(section(null, "{\"name\":\"A\"}").isEmpty());
        presenter.addSectionsForKey(null, "info");
        presenter.restaurant = null;
        ArrayList<ItemData> items = new ArrayList<>();
        presenter.addSectionsForKey(items, "info");
        assertTrue(items.isEmpty());
        // An empty restaurant gives an empty about section, but the reviews section still adds one
        // trailing separator.
        assertTrue(section("about", "{}").isEmpty());
        assertEquals("[155]", types(section("reviews", "{}")).toString());
    }

    @Test
    public void sectionsKeepTheirLimits() {
        // Section A shows all three entries and section B one, while C gets no header at all, so
        // four menu entries appear across sections. The daily menu shows four of its six items.
        List<ItemData> menu = section("menu", "{\"text_menus\":[{\"sections\":[{\"name\":\"A\",\"items\":[{},{},{}]},"
                + "{\"name\":\"B\",\"items\":[{},{}]},{\"name\":\"C\",\"items\":[{}]}]}],"
                + "\"daily_menus\":[{\"items\":[{},null,{},{},{},{}]}]}");
        assertEquals("[111, 118, 117, 117, 117, 118, 117, 110, 111, 117, 117, 117, 117, 110]", types(menu).toString());
        // Index 6 is B's single entry, and it is marked last because the text menu stops after it.
        assertTrue(((MenuEntryItem) menu.get(6)).isLast());

        // Three usable buffets give two entries. A list holding only null still keeps the header
        // and footer.
        assertEquals("[111, 117, 117, 110]", types(section("buffet", "{\"buffets\":[null,{},{},{}]}")).toString());
        assertEquals("[111, 110]", types(section("buffet", "{\"buffets\":[null]}")).toString());
        // Events with two entries have no footer after them.
        assertEquals("[111, 122, 122]", types(section("events", "{\"events\":[{},{}]}")).toString());
        // The button at index 3 counts all three posts, including the one without a generic field.
        ButtonItem seeAll = (ButtonItem) section("posts", "{\"posts\":[{\"generic\":{}},{\"generic\":{}},{}]}").get(3);
        assertEquals("See all 3 posts", seeAll.getTitle());

        // Five albums give three rows, and the last row has a spacer on its right. With four
        // albums, the row at index 3 has a spacer on its left. A single album's row has a null
        // right item, and an unavailable restaurant drops the whole section.
        List<ItemData> albums = section("photos", "{\"photo_albums\":[{},{},{},{},{}]}");
        assertEquals("[126, 134, 134, 134]", types(albums).toString());
        assertTrue(((PhotoRowItem) albums.get(3)).getRightItem() instanceof PhotoSpacerItem);
        albums = section("photos", "{\"photo_albums\":[{},{},{},{}]}");
        assertTrue(((PhotoRowItem) albums.get(3)).getLeftItem() instanceof PhotoSpacerItem);
        assertNull(((PhotoRowItem) section("photos", "{\"photo_albums\":[{}]}").get(1)).getRightItem());
        assertTrue(section("photos", "{\"is_unavailable\":true,\"photo_albums\":[{}]}").isEmpty());

        // Happy hour slot timings are joined with a comma and a space.
        InfoRowItem happyHours = (InfoRowItem) section("details", "{\"happy_hours\":{\"slots\":[{\"timing\":\"12-3\"},{\"timing\":\"6-8\"}]}}").get(1);
        assertEquals("12-3, 6-8", happyHours.getValue());
        // A count of 1 still uses the plural text, "Read all 1 reviews".
        ButtonItem reviews = (ButtonItem) section("reviews", "{\"reviews_count\":1,\"review_summary\":{\"reviews\":[{}]}}").get(3);
        assertEquals("Read all 1 reviews", reviews.getTitle());
    }

    @Test
    public void failedFetchReachesTheListenerUnlessDestroyed() throws Exception {
        // Records listener callbacks in order, so both the sequence and the count can be checked.
        final List<String> calls = new ArrayList<>();
        presenter.setListener(new RestaurantPresenter.Listener() {
            @Override public void onRestaurantLoaded(Restaurant2 restaurant) { calls.add("loaded"); }
            @Override public void onDataFetchFailed(boolean noNetwork) { calls.add("failed " + noNetwork); }
            @Override public void showItems(ArrayList<ItemData> items, ItemGroup group) { calls.add("items"); }
            @Override public void showItem(ItemData item) { }
            @Override public void onDataFetchStarted() { calls.add("started"); }
        });
        // Requests go to a local port with no server, so the fetch fails quickly and takes the
        // no-network path.
        com.zomato.commons.network.retrofit.RetrofitHelper.setBaseUrl("http://127.0.0.1:1/");
        presenter.provideData();
        // Polls up to 100 times at 20 ms intervals, about two seconds, idling the main looper so
        // callbacks posted there can run. It stops once two calls have arrived.
        for (int i = 0; i < 100 && calls.size() < 2; i++) {
            Thread.sleep(20);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
        // The listener sees the start and then a failure with noNetwork true, and the presenter
        // never becomes ready.
        assertEquals("[started, failed true]", calls.toString());
        assertFalse(presenter.isReady());
        // After onDestroy, a new provideData call must leave the recorded calls at two.
        presenter.onDestroy();
        presenter.provideData();
        assertEquals(2, calls.size());
    }
}

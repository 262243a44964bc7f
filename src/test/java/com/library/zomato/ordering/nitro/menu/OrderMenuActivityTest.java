/*
 * Robolectric tests that drive OrderMenuActivity against a MockWebServer and check its list rows,
 * filters, header links, cart hand-off and retry. setUp routes every request: menu loads take
 * queued responses in order and record their paths, while other paths are answered from a map.
 * Each test queues one menu response per load it expects, opens the activity, waits for the list
 * to reach a row count, then clicks views and checks the intents that were started or the shared
 * singletons. Location state lives in LocationKit and OrderSDK, so tests reset the place and
 * tearDown clears the address.
 */
package com.library.zomato.ordering.nitro.menu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.application.zomato.newRestaurant.view.MenuGallery;
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivityTest;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.data.Restaurant;
import com.library.zomato.ordering.databinding.ActivityOrderMenuBinding;
import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.nitro.cart.CartActivity;
import com.library.zomato.ordering.nitro.cart.CartModel;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewholder.MenuItemRvVH;
import com.library.zomato.ordering.order.LocationSelectionActivity;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.library.mediakit.reviews.display.view.ReviewsActivity;
import com.zomato.zdatakit.location.Place;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class OrderMenuActivityTest {
    /**
     * One server per test instance; its URL is folded into the menu JSON, so picture and thumbnail
     * links resolve against it.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Consumed front to back by the dispatcher, one per menu request, so a test that loads the
     * menu twice must queue two responses.
     */
    private final List<MockResponse> menuResponses = new ArrayList<>();
    /**
     * Records each menu request path in arrival order, letting tests check the query string and
     * count reloads.
     */
    private final List<String> menuPaths = new ArrayList<>();
    /** Other answers, by path with its query, else without it. */
    private final Map<String, MockResponse> answers = new ConcurrentHashMap<>();

    /**
     * Builds restaurant 7 with one menu, one category and two items, Paneer Tikka at 200 and
     * Chicken Wings at 250.5. Tests make variants with String.replace, so any edit here must keep
     * the replaced fragments byte for byte.
     */
    private String menuJson() {
        return "{\"restaurant\":{\"id\":7,\"name\":\"Spice Route\",\"cuisines\":\"North Indian\",\"thumb\":\""
                + server.url("/thumb.jpg") + "\"},\"currency\":\"$\",\"can_order\":1,\"menus\":[{\"id\":1,"
                + "\"name\":\"Food\",\"categories\":[{\"name\":\"Starters\",\"rank\":1,\"items\":["
                + "{\"id\":11,\"name\":\"Paneer Tikka\",\"price\":200,\"visible\":1,\"tag_ids\":\"1\"},"
                + "{\"id\":12,\"name\":\"Chicken Wings\",\"price\":250.5,\"visible\":1,\"tag_ids\":\"2\","
                + "\"show_item_image\":true}]}]}]}";
    }

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Any path that is not a menu load goes to the answers map; the menu path is
                // matched by prefix because it carries the res_id query.
                if (!request.getPath().startsWith("/order/menu.json")) {
                    MockResponse answer = answers.get(request.getPath());
                    // Falls back to the path with its query cut off, so "/paneer.jpg" matches
                    // whatever query follows; an exact entry with its query, such as
                    // "/restaurant?res_id=7", is tried first.
                    answer = answer != null ? answer : answers.get(request.getPath().split("\\?")[0]);
                    return answer != null ? answer : new MockResponse().setResponseCode(404);
                }
                menuPaths.add(request.getPath());
                // Takes the next queued response; with none queued the dispatcher has nothing to
                // return for that load.
                return menuResponses.remove(0);
            }
        });
        server.start();
        // Pointed at the server only after start, so the base URL carries its bound port.
        RetrofitHelper.setBaseUrl(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        // LocationKit keeps the address across tests, so it is cleared here before the next test
        // runs.
        LocationKit.setAddress(null);
        server.shutdown();
    }

    /**
     * Polls up to 250 times at 20 ms, about five seconds, idling the main looper each time so
     * responses posted back to it are applied.
     */
    private static void waitFor(RecyclerView list, int rows) throws InterruptedException {
        for (int i = 0; i < 250 && list.getAdapter().getItemCount() != rows; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Fails with the actual count if the list never reaches the expected size.
        assertEquals(rows, list.getAdapter().getItemCount());
        // Lays the list out at a fixed 1080 by 4000 so all rows get view holders;
        // findViewHolderForAdapterPosition finds nothing for rows not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /**
     * Reads each row's view type so tests can compare the whole row layout in one array.
     */
    private static int[] types(RecyclerView list) {
        int[] types = new int[list.getAdapter().getItemCount()];
        for (int i = 0; i < types.length; i++) {
            types[i] = list.getAdapter().getItemViewType(i);
        }
        return types;
    }

    private OrderMenuActivity open() {
        // Restaurant id 7 matches the menu JSON and is expected in the menu request's query.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderMenuActivity.class)
                .putExtra(OrderMenuActivity.KEY_RES_ID, 7);
        // setup() runs create, start and resume, which starts the menu load.
        return Robolectric.buildActivity(OrderMenuActivity.class, intent).setup().get();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void menuShowsInItsListAndTheStepperAddsToTheItem() throws Exception {
        menuResponses.add(new MockResponse().setBody(menuJson()));
        OrderMenuActivity activity = open();
        // The data binding lives on the first child of the content frame.
        ActivityOrderMenuBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        RecyclerView list = binding.rvOrderMenu;
        // Two items give five rows in this menu.
        waitFor(list, 5);

        assertEquals("/order/menu.json?res_id=7", menuPaths.get(0));
        // Row 2 is the Paneer row and row 3, of type 7, the Chicken Wings row.
        assertArrayEquals(new int[]{6, 2, 3, 7, 5}, types(list));
        assertEquals("Spice Route", binding.toolbarOrderMenu.getTitle());
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.videoLayout.getRoot().getVisibility());
        // No item has an image URL, so the header's photos link stays hidden.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_menu_photos).getVisibility());
        MenuItemRvVH paneer = (MenuItemRvVH) list.findViewHolderForAdapterPosition(2);
        // The currency from the JSON is prefixed, and the whole price 200 shows without decimals.
        assertEquals("$200", ((TextView) paneer.itemView.findViewById(R.id.tv_menu_item_price)).getText().toString());

        ViewGroup stepper = paneer.itemView.findViewById(R.id.stepper_menu_item);
        // Child 2 of the stepper adds one; child 1 shows the count.
        stepper.getChildAt(2).performClick();
        waitFor(list, 5);
        // The row is rebound after the change, so its view holder is fetched again instead of
        // reusing the old one.
        ViewGroup rebound = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.stepper_menu_item);
        assertEquals("1", ((TextView) rebound.getChildAt(1)).getText().toString());
        // The count is also written into the MenuSingleton model: menu 0, category 0, item 0 is
        // Paneer Tikka.
        assertEquals(1, MenuSingleton.getInstance().getMenuInfo().getMenus().get(0).getCategories().get(0)
                .getItems().get(0).getQuantity());
        activity.findViewById(R.id.menu_view_cart).performClick();
        Intent cart = shadowOf(activity).getNextStartedActivity();
        assertEquals(CartActivity.class.getName(), cart.getComponent().getClassName());
        // One Paneer at 200 gives a total cost of 200.0.
        assertEquals(200.0, ((List<OrderItem>) cart.getSerializableExtra(CartActivity.KEY_ORDER_ITEMS)).get(0).getTotal_cost(), 0);
        assertEquals("$", cart.getStringExtra(CartActivity.KEY_CURRENCY));

        // Veg-only drops the type 7 row, Chicken Wings, leaving four rows.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.switch_veg_only).performClick();
        waitFor(list, 4);
        assertArrayEquals(new int[]{6, 2, 3, 5}, types(list));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void discountedMenuPricesTheCartAtItsDiscount() throws Exception {
        // A 10 percent discount is added next to can_order.
        menuResponses.add(new MockResponse().setBody(menuJson().replace("\"can_order\":1", "\"can_order\":1,\"discount_percentage\":10")));
        OrderMenuActivity activity = open();
        RecyclerView list = ((ActivityOrderMenuBinding) DataBindingUtil.getBinding(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0))).rvOrderMenu;
        waitFor(list, 5);
        // Each click is followed by a wait so the rebound stepper is the one clicked next.
        for (int i = 0; i < 2; i++) {
            ((ViewGroup) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.stepper_menu_item)).getChildAt(2).performClick();
            waitFor(list, 5);
        }
        activity.findViewById(R.id.menu_view_cart).performClick();
        Intent cart = shadowOf(activity).getNextStartedActivity();
        // Two Paneer at 200 less 10 percent: 400 × 0.9 = 360.
        assertEquals(360.0, ((List<OrderItem>) cart.getSerializableExtra(CartActivity.KEY_ORDER_ITEMS)).get(0).getTotal_cost(), 0.001);
    }

    @Test
    public void eggSwitchLetsEggItemsIntoTheVegMenuWhileVegOnlyIsOn() throws Exception {
        // Chicken Wings becomes Egg Curry with tag 24, the tag the egg switch lets back in.
        menuResponses.add(new MockResponse().setBody(menuJson().replace("\"Chicken Wings\"", "\"Egg Curry\"")
                .replace("\"tag_ids\":\"2\"", "\"tag_ids\":\"24\"")));
        OrderMenuActivity activity = open();
        RecyclerView list = ((ActivityOrderMenuBinding) DataBindingUtil.getBinding(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0))).rvOrderMenu;
        waitFor(list, 5);
        // The egg switch is hidden until veg-only is on.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.switch_with_egg).getVisibility());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.switch_veg_only).performClick();
        waitFor(list, 4);
        View egg = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.switch_with_egg);
        assertEquals(View.VISIBLE, egg.getVisibility());
        egg.performClick();
        // Egg on brings the egg item back, restoring all five rows and the unfiltered types.
        waitFor(list, 5);
        assertArrayEquals(new int[]{6, 2, 3, 7, 5}, types(list));

        // Veg-only off ends the egg filter too: on again, the egg item stays out.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.switch_veg_only).performClick();
        waitFor(list, 5);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.switch_veg_only).performClick();
        waitFor(list, 4);
        // Turning veg-only on again leaves the egg switch unchecked, so the egg item is filtered
        // out once more.
        assertFalse(((CompoundButton) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.switch_with_egg)).isChecked());
    }

    @Test
    public void headerLinksOpenTheLocationSelectionGalleryAndMap() throws Exception {
        // With no place set, the header asks the user to choose an address.
        LocationKit.Companion.setPlace(null);
        // Adds a locality for the directions query and an image for Chicken Wings only.
        menuResponses.add(new MockResponse().setBody(menuJson().replace("\"cuisines\"", "\"locality\":\"Indiranagar\",\"cuisines\"")
                .replace("\"show_item_image\":true", "\"show_item_image\":true,\"item_image_url\":\"" + server.url("/wings.jpg") + "\"")));
        OrderMenuActivity activity = open();
        RecyclerView list = ((ActivityOrderMenuBinding) DataBindingUtil.getBinding(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0))).rvOrderMenu;
        waitFor(list, 5);
        View header = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(activity.getString(R.string.menu_choose_address), ((TextView) header.findViewById(R.id.tv_menu_address)).getText().toString());
        // The browse link only shows when the restaurant is not delivering.
        assertEquals(View.GONE, header.findViewById(R.id.tv_menu_browse).getVisibility());

        header.findViewById(R.id.tv_menu_address).performClick();
        ShadowActivity.IntentForResult selection = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LocationSelectionActivity.class.getName(), selection.intent.getComponent().getClassName());
        assertTrue(selection.intent.getBooleanExtra("fromDeliveryMenuActivity", false));
        assertEquals(7, selection.intent.getIntExtra("res_id", 0));
        // The place is set before the result arrives, so the activity reads Koramangala when it
        // handles the result.
        LocationKit.Companion.setPlace(new Place(9, "p9", "subzone", "Koramangala", 12.93, 77.62, 0));
        shadowOf(activity).receiveResult(selection.intent, Activity.RESULT_OK, new Intent());
        waitFor(list, 5);
        assertEquals("Deliver to Koramangala · Change", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_menu_address)).getText().toString());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_menu_photos).performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(MenuGallery.class.getName(), gallery.getComponent().getClassName());
        // Only Chicken Wings has an image, so the gallery gets one name and one URL.
        assertArrayEquals(new String[]{"Chicken Wings"}, gallery.getStringArrayExtra("names"));
        assertArrayEquals(new String[]{server.url("/wings.jpg").toString()}, gallery.getStringArrayExtra(MenuGallery.KEY_URLS));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_menu_directions).performClick();
        // The query is the name and locality joined by ", " and percent-encoded.
        assertEquals("geo:0,0?q=Spice%20Route%2C%20Indiranagar", shadowOf(activity).getNextStartedActivity().getData().toString());
        // Cleared because LocationKit's place outlives this test.
        LocationKit.Companion.setPlace(null);
    }

    /** The menu's list, once the menu of two items shows. */
    private static RecyclerView menuList(OrderMenuActivity activity) throws InterruptedException {
        RecyclerView list = ((ActivityOrderMenuBinding) DataBindingUtil.getBinding(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0))).rvOrderMenu;
        waitFor(list, 5);
        return list;
    }

    /** A picture of this size, as the server sends it. */
    private static MockResponse picture(int size) {
        // Encodes a blank square PNG; its width is what the gallery test checks to tell the
        // pictures apart.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        return new MockResponse().setBody(new Buffer().write(png.toByteArray()));
    }

    @Test
    public void itemPictureOpensTheGalleryAtThatPicture() throws Exception {
        answers.put("/paneer.jpg", picture(2));
        answers.put("/wings.jpg", picture(3));
        // Both items get images, Paneer a 2-pixel picture and Chicken Wings a 3-pixel one.
        menuResponses.add(new MockResponse().setBody(menuJson().replace("\"tag_ids\":\"1\"", "\"tag_ids\":\"1\",\"show_item_image\":true,"
                + "\"item_image_url\":\"" + server.url("/paneer.jpg") + "\"").replace("\"show_item_image\":true}",
                "\"show_item_image\":true,\"item_image_url\":\"" + server.url("/wings.jpg") + "\"}")));
        OrderMenuActivity activity = open();
        RecyclerView list = menuList(activity);
        // Row 3 is Chicken Wings, the second item with a picture, so the gallery opens at index 1.
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.item_image).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra("position", -1));

        // The intent the menu started is fed to a real MenuGallery to check what it shows.
        MenuGallery gallery = Robolectric.buildActivity(MenuGallery.class, intent).setup().get();
        ViewGroup page = (ViewGroup) ((ViewGroup) gallery.findViewById(android.R.id.content)).getChildAt(0);
        ImageView shown = (ImageView) page.getChildAt(0);
        // Polls like waitFor until the image loader sets a drawable.
        for (int i = 0; i < 250 && shown.getDrawable() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Width 3 proves the Chicken Wings picture loaded, not the Paneer one.
        assertEquals(3, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
        assertEquals("Chicken Wings", ((TextView) page.getChildAt(1)).getText().toString());
    }

    @Test
    public void reviewsListTheRestaurantsReviewsAndRating() throws Exception {
        // Keyed with its query, so the exact-path lookup in the dispatcher answers it.
        answers.put("/restaurant?res_id=7", new MockResponse().setBody("{\"id\":7,\"name\":\"Spice Route\",\"user_rating\":3.8,"
                + "\"rating_distribution\":{\"rating_counts\":[{\"label\":\"3\",\"fraction\":0.4}]},\"review_summary\":{\"reviews\":[{\"user_name\":\"Ravi\",\"rating\":3,\"text\":\"Spicy\"}]}}"));
        menuResponses.add(new MockResponse().setBody(menuJson()));
        OrderMenuActivity activity = open();
        RecyclerView list = menuList(activity);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_menu_reviews).performClick();
        Intent reviews = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReviewsActivity.class.getName(), reviews.getComponent().getClassName());
        // The reviews screen is built from the intent and its rows compared through
        // TabbedRestaurantActivityTest's helper.
        assertEquals(Arrays.asList("3.8 3 8", "Ravi 3.0 Spicy"), TabbedRestaurantActivityTest.reviewRows(reviews));
    }

    @Test
    public void eachPickedSavedAddressIsShownAndOrderedTo() throws Exception {
        // A current place is set first, so picking a saved address must replace it.
        LocationKit.Companion.setPlace(new Place(2, "p2", "subzone", "Kothrud", 18.50, 73.81, 0));
        // Address 3 has a place with coordinates; address 5 has only a subzone name, so its
        // expected latitude is 0.
        answers.put("/order/user/prerequisites", new MockResponse().setBody("{\"user\":{\"addresses\":["
                + "{\"id\":3,\"alias\":\"Home\",\"address\":\"12 Main St\",\"place\":{\"id\":4,\"name\":\"Baner\",\"latitude\":18.56,\"longitude\":73.77}},"
                + "{\"id\":5,\"delivery_subzone_name\":\"Hinjewadi\"}]}}"));
        menuResponses.add(new MockResponse().setBody(menuJson()));
        OrderMenuActivity activity = open();
        RecyclerView list = menuList(activity);
        String[] shown = {"Deliver to Home: 12 Main St · Change", "Deliver to Hinjewadi · Change"};
        double[] lat = {18.56, 0};
        // Picks address 0 then address 1, checking that each choice replaces the previous one.
        for (int picked = 0; picked < 2; picked++) {
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_menu_address).performClick();
            ShadowActivity.IntentForResult selection = shadowOf(activity).getNextStartedActivityForResult();
            // The selection screen is really launched from the captured intent so its own list and
            // result intent are used.
            LocationSelectionActivity selecting = Robolectric.buildActivity(LocationSelectionActivity.class, selection.intent).setup().get();
            ListView addresses = selecting.findViewById(R.id.location_selection_addresses);
            // Waits until both saved addresses are listed before clicking.
            for (int i = 0; i < 250 && addresses.getAdapter().getCount() < 2; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            shadowOf(addresses).performItemClick(picked);
            // Forwards the selection screen's result to the menu as if it had returned.
            shadowOf(activity).receiveResult(selection.intent, Activity.RESULT_OK, shadowOf(selecting).getResultIntent());
            waitFor(list, 5);
            assertEquals(shown[picked], ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                    .findViewById(R.id.tv_menu_address)).getText().toString());
            assertEquals(lat[picked], OrderSDK.getInstance().lat, 0);
            // Ids follow 3 + 2 × picked: 3 for the first pick and 5 for the second.
            assertEquals(3 + 2 * picked, LocationKit.getAddressId());
            // The order goes to the picked address and its coordinates.
            Map<String, String> order = new CartModel(null).getParamHashMap();
            assertEquals(String.valueOf(3 + 2 * picked), order.get("address_id"));
            assertEquals(String.valueOf(lat[picked]), order.get("lat"));
            // The next menu shows it too.
            menuResponses.add(new MockResponse().setBody(menuJson()));
            assertEquals(shown[picked], ((TextView) menuList(open()).findViewHolderForAdapterPosition(0).itemView
                    .findViewById(R.id.tv_menu_address)).getText().toString());
        }
        // After saved addresses are picked, no current place remains.
        assertEquals(null, LocationKit.Companion.currentPlace());
    }

    @Test
    public void backOnTheFirstOfTwoMenusItsPhotosReviewsAndOrderAreItsOwn() throws Exception {
        menuResponses.add(new MockResponse().setBody(menuJson().replace("\"show_item_image\":true",
                "\"show_item_image\":true,\"item_image_url\":\"" + server.url("/wings.jpg") + "\"")));
        ActivityController<OrderMenuActivity> first = Robolectric.buildActivity(OrderMenuActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderMenuActivity.class).putExtra(OrderMenuActivity.KEY_RES_ID, 7)).setup();
        // The list reference is kept and used after the second menu has loaded.
        RecyclerView list = menuList(first.get());
        // The first activity is backgrounded before a second menu for restaurant 9, with Fish Fry
        // and its own image, is opened.
        first.pause().stop();
        menuResponses.add(new MockResponse().setBody(menuJson().replace("\"id\":7", "\"id\":9").replace("Chicken Wings", "Fish Fry")
                .replace("\"show_item_image\":true", "\"show_item_image\":true,\"item_image_url\":\"" + server.url("/fish.jpg") + "\"")));
        Intent second = new Intent(RuntimeEnvironment.getApplication(), OrderMenuActivity.class).putExtra(OrderMenuActivity.KEY_RES_ID, 9);
        menuList(Robolectric.buildActivity(OrderMenuActivity.class, second).setup().get());
        // Brought back to the front, the first activity must show restaurant 7's data, not the
        // last menu loaded.
        first.restart().start().resume();

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_menu_photos).performClick();
        assertArrayEquals(new String[]{"Chicken Wings"}, shadowOf(first.get()).getNextStartedActivity().getStringArrayExtra("names"));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_menu_reviews).performClick();
        Intent reviews = shadowOf(first.get()).getNextStartedActivity();
        assertEquals(7, ((Restaurant) reviews.getSerializableExtra(ReviewsActivity.KEY_RESTAURANT)).id);
        // The cart parameters follow the resumed menu's restaurant.
        assertEquals("7", new CartModel(null).getParamHashMap().get("res_id"));
    }

    @Test
    public void restaurantThatDoesNotDeliverHereOffersTheOrderingSearch() throws Exception {
        // is_delivering 0 makes the header offer the ordering search.
        menuResponses.add(new MockResponse().setBody(menuJson().replace("\"cuisines\"", "\"is_delivering\":0,\"cuisines\"")));
        OrderMenuActivity activity = open();
        RecyclerView list = menuList(activity);
        View browse = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_menu_browse);
        assertEquals(View.VISIBLE, browse.getVisibility());
        browse.performClick();
        // The deep link is passed in the started intent's "uri" extra.
        assertEquals("exampleapp://ordersearch", shadowOf(activity).getNextStartedActivity().getStringExtra("uri"));
    }

    @Test
    public void menuThatFailsShowsNoContentAndItsRetryLoadsItAgain() throws Exception {
        // The first load fails with 500 and the second, queued behind it, succeeds.
        menuResponses.add(new MockResponse().setResponseCode(500));
        menuResponses.add(new MockResponse().setBody(menuJson()));
        OrderMenuActivity activity = open();
        ActivityOrderMenuBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        RecyclerView list = binding.rvOrderMenu;
        // A failed load leaves two rows, of types 13 and 5.
        waitFor(list, 2);
        assertArrayEquals(new int[]{13, 5}, types(list));
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.videoLayout.getRoot().getVisibility());

        // The retry view is child 1 inside the first row's first child group.
        View retry = ((ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(0)).getChildAt(1);
        retry.performClick();
        waitFor(list, 5);
        // The second request proves retry loaded again and took the second response.
        assertEquals(2, menuPaths.size());
        assertTrue(list.findViewHolderForAdapterPosition(2) instanceof MenuItemRvVH);
    }
}

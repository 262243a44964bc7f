/*
 * Starts DeepLinkRouter under Robolectric with a link in its "uri" extra, then checks which screen
 * it starts and the extras that screen reads. Every routing except the profile case goes through
 * route, which also requires the router to have finished itself. App-scheme links with a known
 * path map to their own screens, and https links go to the web view. Anything else (a wrong
 * scheme, a non-numeric id, an unknown path or no link at all) lands on home with the link as its
 * data. The profile case polls instead, because that screen starts only after a mock server's
 * answer is read.
 */
package com.application.zomato.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.application.zomato.activities.brandpage.BrandPageActivity;
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity;
import com.application.zomato.red.planpage.view.GoldPlanActivity;
import com.application.zomato.search.SearchRestaurantListActivity;
import com.application.zomato.search.v2.constants.SearchConstants;
import com.application.zomato.tabbed.home.HomeActivity;
import com.application.zomato.user.ProfileEditActivity;
import com.application.zomato.user.bookmarks.NitroBookmarksActivity;
import com.application.zomato.user.network.ProfileData;
import com.application.zomato.zomaland.ZomalandActivity;
import com.library.zomato.ordering.crystal.v4.view.CrystalV4Activity;
import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.location.model.City;
import com.library.zomato.ordering.location.model.ZomatoLocation;
import com.library.zomato.ordering.nitro.home.searchV2.view.OrderSearchActivity;
import com.library.zomato.ordering.nitro.menu.OrderMenuActivity;
import com.library.zomato.ordering.order.LocationSelectionActivity;
import com.library.zomato.ordering.webview.WebViewActivity;
import com.zomato.commons.network.retrofit.RetrofitHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** Deep links through DeepLinkRouter, as a device would resolve the screens it starts. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkRouterTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // With activity checking on, starting an intent that resolves to no declared activity
        // throws, so every screen asserted here must really exist in the manifest.
        shadowOf(app).checkActivities(true);
    }

    /** The screen the router opened for the link; the router itself closes. */
    private Intent route(String link) {
        Intent intent = new Intent(app, DeepLinkRouter.class);
        // A null link leaves the extra unset, which is how the no-link case reaches the router.
        if (link != null) {
            intent.putExtra("uri", link);
        }
        // setup runs the router through create, start, postCreate and resume, and by then it must
        // have called finish. getNextStartedActivity pops the intent it returns, so each route
        // reads only what this routing started.
        assertTrue(Robolectric.buildActivity(DeepLinkRouter.class, intent).setup().get().isFinishing());
        return shadowOf(app).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        // A null intent, meaning nothing was started, fails here with a NullPointerException.
        return intent.getComponent().getClassName();
    }

    @Test
    public void appLinksOpenTheirScreensWithTheExtrasTheyRead() {
        // The city id 3 stored here is the CITY_ID the gold screen is given below.
        LocationKit.Companion.getInstance().updateZomatoLocation(
                new ZomatoLocation(51, "subzone", "Connaught Place", new City(3, "Delhi", false)), null);
        Intent order = route("exampleapp://order/12");
        assertEquals(OrderMenuActivity.class.getName(), screen(order));
        assertEquals(12, order.getIntExtra(OrderMenuActivity.KEY_RES_ID, 0));
        Intent restaurant = route("exampleapp://restaurant/7");
        assertEquals(TabbedRestaurantActivity.class.getName(), screen(restaurant));
        // The restaurant screen reads its id from a bundle under "Init", not from a top-level
        // extra: restaurant/7 gives res_id 7 inside that bundle.
        assertEquals(7, restaurant.getBundleExtra("Init").getInt("res_id"));
        Intent gold = route("exampleapp://gold");
        assertEquals(GoldPlanActivity.class.getName(), screen(gold));
        assertEquals(3, gold.getIntExtra(GoldPlanActivity.CITY_ID, 0));
        Intent crystal = route("exampleapp://crystal/42");
        assertEquals(CrystalV4Activity.class.getName(), screen(crystal));
        assertEquals(42, crystal.getIntExtra(CrystalV4Activity.TAB_ID, 0));
        // The q parameter becomes the search text, and for this link the header comes back as
        // "Restaurants".
        Intent search = route("exampleapp://search?q=biryani");
        assertEquals(SearchRestaurantListActivity.class.getName(), screen(search));
        assertEquals("biryani", search.getStringExtra(SearchConstants.QUERY_KEY));
        assertEquals("Restaurants", search.getStringExtra(SearchConstants.HEADER_KEY));
        assertEquals(ZomatoActivity.class.getName(), screen(route("exampleapp://login")));
        assertEquals(NitroBookmarksActivity.class.getName(), screen(route("exampleapp://bookmarks")));
        assertEquals(ZomalandActivity.class.getName(), screen(route("exampleapp://zomaland")));
        Intent brand = route("exampleapp://brand/3");
        assertEquals(BrandPageActivity.class.getName(), screen(brand));
        assertEquals(3, brand.getIntExtra(BrandPageActivity.KEY_BRAND_ID, 0));
        assertEquals(OrderSearchActivity.class.getName(), screen(route("exampleapp://ordersearch")));
        assertEquals(LocationSelectionActivity.class.getName(), screen(route("exampleapp://addresses")));
    }

    @Test
    public void webLinksOpenInTheWebViewAndPagesOutsideThisSourceOpenHome() {
        // An https link starts the web view with the whole link, unchanged, in its "url" extra.
        Intent web = route("https://localhost/offers");
        assertEquals(WebViewActivity.class.getName(), screen(web));
        assertEquals("https://localhost/offers", web.getStringExtra("url"));
        for (String link : new String[]{"exampleapp://cuisine/3", "exampleapp://order/pizza", "exampleapp://gold/faqs",
                "app://order/12"}) {
            Intent home = route(link);
            assertEquals(HomeActivity.class.getName(), screen(home));
            // Home gets the link parsed as its data and carries the reorder-to-front flag, so an
            // existing home is brought forward rather than stacked again.
            assertEquals(Uri.parse(link), home.getData());
            assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
        }
        // With no link at all the router still starts a screen, and that intent has no data.
        assertNull(route(null).getData());
    }

    @Test
    public void profileLinkOpensTheProfileFetchedFromTheServer() throws Exception {
        // One canned profile body is queued. Pointing RetrofitHelper at this server sends the
        // router's profile request here.
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"name\":\"Asha\",\"city_id\":3}"));
        server.start();
        RetrofitHelper.setBaseUrl(server.url("/").toString());
        // route is not used because it reads the started screen right after setup, before the
        // server's answer has arrived.
        Robolectric.buildActivity(DeepLinkRouter.class, new Intent(app, DeepLinkRouter.class)
                .putExtra("uri", "exampleapp://profile")).setup();
        Intent profile = null;
        // Polls up to 250 times, 20 ms apart (about 5 s), idling the main looper on each pass so a
        // callback posted there can start the screen.
        for (int i = 0; i < 250 && profile == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            profile = shadowOf(app).getNextStartedActivity();
        }
        // Shutting down before the asserts frees the server even if they fail. A profile still
        // null here fails inside screen() with a NullPointerException.
        server.shutdown();
        assertEquals(ProfileEditActivity.class.getName(), screen(profile));
        // The served body's name comes back through the ProfileData extra, so the screen was given
        // the parsed response.
        assertEquals("Asha", ((ProfileData) profile.getSerializableExtra("profile_data")).getName());
    }
}

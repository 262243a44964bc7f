/*
 * Robolectric tests for the brand page: a JSON response parsed by Gson into BrandPageData, turned
 * into rows, shown by BrandPageAdapter and bound to the list and overlay that
 * BrandPageLayoutHolder finds. setUp inflates the page layout in a plain activity; showPage builds
 * the rows by hand and layout() measures them, so the row and header tests run without any
 * network. The loading tests start a MockWebServer whose dispatcher records every path and answers
 * by brand id, point RetrofitHelper at it, open BrandPageActivity and move the holder onto that
 * activity's views. answered() then runs the looper until the requests and the screen have
 * settled.
 */
package com.application.zomato.activities.brandpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.application.zomato.activities.brandpage.adapter.BrandPageAdapter;
import com.application.zomato.activities.brandpage.item.BrandPageDummyItem;
import com.application.zomato.activities.brandpage.item.header.BrandPageHeaderItem;
import com.application.zomato.activities.brandpage.item.response.BrandPageData;
import com.application.zomato.activities.brandpage.listener.RestaurantClickListener;
import com.application.zomato.activities.brandpage.viewholder.BrandPageLayoutHolder;
import com.application.zomato.data.Restaurant2;
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity;
import com.application.zomato.ordering.R;
import com.application.zomato.prefs.AppPreferences;
import com.application.zomato.red.screens.banner.RedStatusViews;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.google.gson.Gson;
import com.library.zomato.ordering.nitro.menu.OrderMenuActivity;
import com.zomato.ui.android.recyclerview.RecyclerViewItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * B1-B3: a brand page response parsed, turned into rows, shown by BrandPageAdapter in the list
 * that BrandPageLayoutHolder finds in the page layout.
 */
@RunWith(RobolectricTestRunner.class)
public class BrandPageTest {
    /**
     * Two outlets: the first has a location, distance, timing and ordering ids, while the second
     * lacks all of them, so its optional views must hide. Gson's fromJson accepts the single
     * quotes as written; json() turns them into double quotes before the server sends them.
     */
    private static final String RESPONSE = "{'brand_logo':'','brand_color':'#CB202D','num_found':2,"
            + "'outlet_sorted_text':'Nearest first','should_show_distance':false,"
            + "'brand_page_restaurant':{'name':'Burger Barn','currency':'Rs','average_cost_for_two':499.9,"
            + "'show_cost_for_two':true,'cuisines':'Burgers, Fries','establishment':['Quick Bites']},"
            + "'restaurants':["
            + "{'id':11,'name':'Burger Barn Andheri','locality_verbose':'Andheri West, Mumbai','address':'1 Link Road',"
            + "'opening_status':{'status_text':'Open now','status_color':'green','timing_text':'11am to 11pm'},"
            + "'distance_friendly':'1.2 km','location':{'latitude':19.1,'longitude':72.8,'static_map_url':'http://localhost:1/map.png'},"
            + "'is_orderable':true,'has_online_delivery':true,'is_delivering_now':true,'ordering_res_id':511,'vendor_id':7,'subzone_id':9},"
            + "{'id':12,'name':'Burger Barn Bandra','locality_verbose':'Bandra, Mumbai','address':'2 Hill Road',"
            + "'opening_status':{'status_text':'Closed','status_color':'red','timing_text':''},'distance_friendly':''}]}";

    private final Gson gson = new Gson();
    private AppCompatActivity activity;
    private BrandPageLayoutHolder page;
    /**
     * Filled by the click listener in pairs: the tapped restaurant, then its adapter position.
     */
    private final List<Object> clicks = new ArrayList<>();

    private final MockWebServer server = new MockWebServer();
    /**
     * Every request path the server received, in arrival order; answered() compares its size with
     * the count it expects.
     */
    private final List<String> paths = new ArrayList<>();
    /** Brand 7's answers, one for each request after the previous; the last one repeats. */
    private final List<MockResponse> brand7 = new ArrayList<>();

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** Brand 3's page has a second page of outlets; brand 7 answers what the test queues. */
    private void serve() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                paths.add(path);
                // Any path not matched below gets a 404.
                MockResponse answer = new MockResponse().setResponseCode(404);
                // Brand 3's first request reports three outlets while returning two, which leaves
                // one to load from start 2.
                if (path.equals("/brand_page?brand_id=3&start=0")) {
                    answer = json(RESPONSE.replace("'num_found':2", "'num_found':3"));
                } else if (path.equals("/brand_page?brand_id=3&start=2")) {
                    answer = json("{'restaurants':[{'id':13,'name':'Burger Barn Juhu',"
                            + "'opening_status':{'status_text':'Open now','status_color':'green'}}]}");
                } else if (path.startsWith("/brand_page?brand_id=7")) {
                    // While more than one answer is queued, the oldest is removed and served; the
                    // last stays and is served again. With four queued, requests 1 to 3 take the
                    // first three, and request 4 and later all get the fourth.
                    answer = brand7.size() > 1 ? brand7.remove(0) : brand7.get(0);
                }
                return answer;
            }
        });
        server.start();
        // Must run before open(), so the activity's requests go to this server.
        RetrofitHelper.setBaseUrl(server.url("/").toString());
    }

    /** The server's JSON, with double quotes. */
    private static MockResponse json(String body) {
        // Bodies therefore cannot contain an apostrophe of their own, as it would also become a
        // double quote.
        return new MockResponse().setBody(body.replace('\'', '"'));
    }

    private BrandPageActivity open(int brandId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrandPageActivity.class)
                .putExtra(BrandPageActivity.KEY_BRAND_ID, brandId);
        // setup() runs the lifecycle, so the activity has already sent its first request when this
        // returns.
        BrandPageActivity brandPage = Robolectric.buildActivity(BrandPageActivity.class, intent).setup().get();
        // The page's own views, without a second holder hiding its overlay's no-content state.
        page.overlayHolder = new RedStatusViews(brandPage.findViewById(R.id.overlay));
        page.recyclerView = brandPage.findViewById(R.id.parent_rv);
        return brandPage;
    }

    /** Runs the main looper until the page has asked the server count times and has its answers. */
    private void answered(int count) throws Exception {
        // Stops once at least count requests are recorded, the adapter shows no loader, and the
        // overlay is either gone, meaning content is shown, or shows the no-content state. Answers
        // come back off the main thread, so each round sleeps 20 ms before running the looper, for
        // at most 500 rounds, about 10 seconds; the assertion then also catches extra requests.
        for (int i = 0; i < 500 && !(paths.size() >= count && !((BrandPageAdapter) page.recyclerView.getAdapter()).loaderShown
                && (page.overlayHolder.rootView.getVisibility() == View.GONE
                || page.overlayHolder.noContentView.getVisibility() == View.VISIBLE)); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(count, paths.size());
    }

    @Before
    public void setUp() {
        // A plain AppCompatActivity hosts the inflated layout, so these tests run without
        // BrandPageActivity's loading.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setContentView(R.layout.brand_page);
        page = new BrandPageLayoutHolder(activity.findViewById(android.R.id.content));
        // The list needs a layout manager before it can lay out and bind any rows.
        page.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    }

    /** The rows the page shows: a dummy header, the brand header, the outlets and a footer. */
    private BrandPageAdapter showPage(BrandPageData data) {
        BrandPageAdapter adapter = new BrandPageAdapter(activity, new RestaurantClickListener() {
            @Override
            public void onRestaurantClick(Restaurant2 restaurant, int position) {
                // Records what the adapter reports for a tapped outlet, which the tap test checks
                // alongside the intent it starts.
                clicks.add(restaurant);
                clicks.add(position);
            }
        }, true, null);
        adapter.addSingleData(new BrandPageDummyItem());
        adapter.addSingleData(new BrandPageHeaderItem(data, "unused"));
        for (RecyclerViewItem item : data.toRestaurantItems()) {
            adapter.addSingleData(item);
        }
        // Closes the list with a row of type 6, the footer.
        adapter.addSingleData(new RecyclerViewItem(6));
        page.recyclerView.setAdapter(adapter);
        // Rows are only bound after layout, and row() needs bound holders.
        layout();
        return adapter;
    }

    private void layout() {
        ShadowLooper.idleMainLooper();
        // A fixed 1080 by 5000 pixel size, tall enough that every row is laid out; a row outside
        // it would have no holder and row() would throw.
        page.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        page.recyclerView.layout(0, 0, 1080, 5000);
    }

    private View row(int position) {
        return page.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void brandPageResponseShowsItsHeaderAndOutletRows() {
        BrandPageAdapter adapter = showPage(gson.fromJson(RESPONSE, BrandPageData.class));

        // Five rows are the dummy, the header, two outlets and the footer; the visible count of 2
        // counts the outlets only.
        assertEquals(5, adapter.getItemCount());
        assertEquals(2, adapter.getVisibleItemCount());
        View header = row(1);
        assertEquals("Burger Barn", text(header, R.id.brand_name));
        // An average cost of 499.9 is shown as 499, without its fraction.
        assertEquals("Rs 499 for two", text(header, R.id.cft_text));
        assertEquals("Quick Bites - Burgers, Fries", text(header, R.id.establishment_text));
        assertEquals(View.GONE, header.findViewById(R.id.brand_image_container).getVisibility());
        assertEquals("Burger Barn Andheri", text(row(2), R.id.restaurant_name));
        assertEquals("Andheri West, Mumbai", text(row(2), R.id.brand_address));
        assertEquals("Burger Barn Bandra", text(row(3), R.id.restaurant_name));
        // The second outlet has an empty timing text, no distance and no location, so its timing,
        // separator, map, distance and order views hide; the map and distance keep their space as
        // INVISIBLE.
        assertEquals(View.GONE, row(3).findViewById(R.id.opening_hours_string).getVisibility());
        assertEquals(View.GONE, row(3).findViewById(R.id.timing_separator).getVisibility());
        assertEquals(View.INVISIBLE, row(3).findViewById(R.id.map_container).getVisibility());
        assertEquals(View.INVISIBLE, row(3).findViewById(R.id.friendly_distance).getVisibility());
        assertEquals(View.GONE, row(3).findViewById(R.id.order_button).getVisibility());
    }

    @Test
    public void outletRowTapsOpenTheRestaurantTheMapAndTheMenu() {
        showPage(gson.fromJson(RESPONSE, BrandPageData.class));
        View outlet = row(2);

        // A tap opens TabbedRestaurantActivity with an Init bundle naming the outlet, and also
        // calls the listener with the outlet and its adapter position, 2.
        outlet.performClick();
        Intent restaurant = shadowOf(activity).getNextStartedActivity();
        assertEquals(TabbedRestaurantActivity.class.getName(), restaurant.getComponent().getClassName());
        Bundle init = restaurant.getBundleExtra("Init");
        assertEquals(11, init.getInt("res_id"));
        assertTrue(init.getBoolean("from_brand_page"));
        assertEquals("brand_page", init.getString("trigger_identifier"));
        assertEquals("Burger Barn Andheri", ((Restaurant2) init.getSerializable("Restaurant")).getName());
        assertEquals(11, ((Restaurant2) clicks.get(0)).getId());
        assertEquals(2, clicks.get(1));

        outlet.findViewById(R.id.map_container).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The map tap sends a view intent whose geo URI starts with the outlet's latitude and
        // longitude.
        assertTrue(map.getData().toString().startsWith("geo:19.1,72.8"));

        TextView order = outlet.findViewById(R.id.order_button);
        assertEquals(View.VISIBLE, order.getVisibility());
        assertTrue(order.getText().toString().startsWith(activity.getString(R.string.order_now_value) + " $"));
        // The second tap starts nothing more: after one menu intent is read, no further intent is
        // left.
        order.performClick();
        order.performClick();
        Intent menu = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderMenuActivity.class.getName(), menu.getComponent().getClassName());
        assertEquals(511, menu.getIntExtra("res_id", 0));
        assertEquals(7, menu.getIntExtra("vendor_id", 0));
        assertEquals("Consumer_Brands", menu.getStringExtra("source"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void orderButtonFollowsTheOrderingSwitchAndDeliveryState() {
        // With online ordering switched off, the order button hides even for an outlet that
        // delivers.
        AppPreferences.putBoolean("online_ordering_enabled", false);
        showPage(gson.fromJson(RESPONSE, BrandPageData.class));
        assertEquals(View.GONE, row(2).findViewById(R.id.order_button).getVisibility());

        AppPreferences.putBoolean("online_ordering_enabled", true);
        // With ordering on but the outlet not delivering now, the button shows the
        // closed-for-ordering text; showPage replaces the adapter.
        BrandPageData closed = gson.fromJson(RESPONSE.replace("'is_delivering_now':true", "'is_delivering_now':false"), BrandPageData.class);
        showPage(closed);
        assertTrue(((TextView) row(2).findViewById(R.id.order_button)).getText().toString()
                .startsWith(activity.getString(R.string.closed_for_ordering)));
    }

    @Test
    public void recycledOutletRowShowsTheMapAgain() {
        BrandPageData data = gson.fromJson(RESPONSE, BrandPageData.class);
        BrandPageAdapter adapter = showPage(data);
        // The holder at position 3 shows the second outlet, whose map and distance are hidden;
        // rebinding it with the first outlet at position 2 must make them visible again.
        RecyclerView.ViewHolder holder = page.recyclerView.findViewHolderForAdapterPosition(3);
        adapter.onBindViewHolder(holder, 2);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.map_container).getVisibility());
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.friendly_distance).getVisibility());
        assertEquals("1.2 km", text(holder.itemView, R.id.friendly_distance));
    }

    @Test
    public void loaderAndRestaurantRowsComeAndGo() {
        BrandPageAdapter adapter = showPage(gson.fromJson(RESPONSE, BrandPageData.class));
        // The loader adds one row after the footer, at position 5, which makes six rows.
        adapter.addLoader();
        assertTrue(adapter.loaderShown);
        assertEquals(6, adapter.getItemCount());
        layout();
        assertEquals(R.id.loader_view, ((android.view.ViewGroup) row(5)).getChildAt(0).getId());

        adapter.removeLoader();
        assertFalse(adapter.loaderShown);
        assertEquals(5, adapter.getItemCount());
        // Brings the list in line with the adapter before another row is added.
        adapter.notifyDataSetChanged();

        // A row of type 7 gets the side padding on the left and the small padding on top.
        adapter.addSingleData(new RecyclerViewItem(7));
        layout();
        int side = activity.getResources().getDimensionPixelOffset(R.dimen.nitro_side_padding);
        assertEquals(side, row(5).getPaddingLeft());
        assertEquals(activity.getResources().getDimensionPixelOffset(R.dimen.padding_small), row(5).getPaddingTop());

        // Six rows less the two outlets leaves four, with a visible count of 1.
        adapter.removeRestaurants();
        assertEquals(4, adapter.getItemCount());
        assertEquals(1, adapter.getVisibleItemCount());

        BrandPageAdapter noFooter = new BrandPageAdapter(activity, null, false, "Brand");
        noFooter.addSingleData(new BrandPageDummyItem());
        // An adapter made with the false flag that holds only the dummy row reports -1 visible
        // rows.
        assertEquals(-1, noFooter.getVisibleItemCount());
    }

    @Test
    public void headerFormatsCostPriceRangeAndCuisines() {
        // The template wraps the given fields in a brand_page_restaurant object and leaves every
        // other field empty.
        String restaurant = "{'brand_page_restaurant':{%s}}";
        BrandPageHeaderItem suffix = new BrandPageHeaderItem(gson.fromJson(String.format(restaurant,
                "'currency':'EUR','is_currency_suffix':true,'average_cost_for_two':40.5,'show_cost_for_two':true,'establishment':[],'cuisines':'Pizza'"),
                BrandPageData.class), null);
        // With is_currency_suffix the currency follows the amount, and 40.5 is shown as 40; an
        // empty establishment list leaves the cuisines on their own.
        assertEquals("40 EUR for two", suffix.getCostForTwo());
        assertEquals("Pizza", suffix.getCuisines());
        assertEquals(1, suffix.getType());

        // Without show_cost_for_two the cost comes from the price range and the country: country 1
        // with range 2 gives "rr", country 215 with range 3 gives "111", and country 14 with range
        // 9 gives four "$" signs.
        BrandPageHeaderItem india = new BrandPageHeaderItem(gson.fromJson(String.format(restaurant,
                "'country_id':1,'price_range':2"), BrandPageData.class), null);
        assertEquals("rr", india.getCostForTwo());
        assertEquals("", india.getCuisines());
        BrandPageHeaderItem country215 = new BrandPageHeaderItem(gson.fromJson(String.format(restaurant,
                "'country_id':215,'price_range':3"), BrandPageData.class), null);
        assertEquals("111", country215.getCostForTwo());
        BrandPageHeaderItem other = new BrandPageHeaderItem(gson.fromJson(String.format(restaurant,
                "'country_id':14,'price_range':9"), BrandPageData.class), null);
        assertEquals("$$$$", other.getCostForTwo());
        // A cost for two of 0 gives empty text even when it is shown.
        BrandPageHeaderItem free = new BrandPageHeaderItem(gson.fromJson(String.format(restaurant,
                "'show_cost_for_two':true,'average_cost_for_two':0"), BrandPageData.class), null);
        assertEquals("", free.getCostForTwo());
    }

    @Test
    public void brandPageLoadsItsBrandAndThenItsNextOutletsBehindTheLoader() throws Exception {
        // A single queued answer, so every brand 7 request gets it; its num_found of 1 matches its
        // one outlet, so no next-page request follows.
        brand7.add(json("{'brand_page_restaurant':{'name':'Pizza Co','cuisines':'Pizza','establishment':[]},"
                + "'num_found':1,'restaurants':[{'id':71,'name':'Pizza Co Colaba',"
                + "'opening_status':{'status_text':'Open now','status_color':'green'}}]}"));
        serve();
        open(3);
        // The overlay shows progress while the first request is pending.
        assertEquals(View.VISIBLE, page.overlayHolder.progressView.getVisibility());
        // Two requests are expected: the first page, then the next outlets, asked for because
        // three were found and only two came back.
        answered(2);
        assertEquals(View.GONE, page.overlayHolder.rootView.getVisibility());
        assertEquals("Burger Barn", text(row(1), R.id.brand_name));
        assertEquals("Burger Barn Andheri", text(row(2), R.id.restaurant_name));
        // The last outlet in view asked for the next ones, from the third on, behind the loader.
        assertEquals("/brand_page?brand_id=3&start=2", paths.get(1));
        // By now answered() has seen the loader removed.
        assertEquals(5, page.recyclerView.getAdapter().getItemCount());
        layout();
        assertEquals("Burger Barn Juhu", text(row(4), R.id.restaurant_name));

        // The second activity gets its own request, while paths keeps counting, so it is the
        // third.
        open(7);
        answered(3);
        assertEquals("Pizza Co", text(row(1), R.id.brand_name));
        assertEquals("Pizza Co Colaba", text(row(2), R.id.restaurant_name));
        assertEquals(3, page.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void failedOrIncompleteBrandPageShowsNoContentAndRetries() throws Exception {
        // The first three answers each lack something: an error code, a brand without a
        // restaurants list, then restaurants without a brand. Each must end in the no-content
        // state, and only the fourth, which repeats, has both.
        brand7.add(new MockResponse().setResponseCode(500));
        brand7.add(json("{'brand_page_restaurant':{'name':'Pizza Co'}}"));
        brand7.add(json("{'restaurants':[]}"));
        brand7.add(json("{'brand_page_restaurant':{'name':'Pizza Co'},'restaurants':[]}"));
        serve();
        open(7);
        for (int request = 1; request <= 3; request++) {
            answered(request);
            assertEquals(View.VISIBLE, page.overlayHolder.rootView.getVisibility());
            assertEquals(View.VISIBLE, page.overlayHolder.noContentView.getVisibility());
            assertEquals(View.GONE, page.overlayHolder.progressView.getVisibility());
            // The overlay's second child is the retry button; a tap sends the request again and
            // puts progress back.
            page.overlayHolder.noContentView.getChildAt(1).performClick();
            assertEquals(View.VISIBLE, page.overlayHolder.progressView.getVisibility());
        }
        answered(4);
        assertEquals(View.GONE, page.overlayHolder.rootView.getVisibility());
        assertEquals("Pizza Co", text(row(1), R.id.brand_name));
    }

    @Test(expected = NullPointerException.class)
    public void responseWithoutRestaurantsCannotMakeRows() {
        // Without a restaurants list there is nothing to turn into rows, so the call throws.
        new BrandPageData().toRestaurantItems();
    }

    @Test
    public void pageOverlayShowsProgressThenTheEmptyStateByNetwork() {
        // The holder keeps a no-content view of its own apart from the overlay's, and only the
        // overlay's one is used here.
        assertFalse(page.noContentView == page.overlayHolder.noContentView);
        assertEquals(View.GONE, page.overlayHolder.noContentView.getVisibility());

        // Hiding the no-content state leaves progress showing; showing it, as below, hides the
        // progress.
        page.overlayHolder.setProgressVisible(true);
        page.overlayHolder.setNoContentVisible(false);
        assertEquals(View.VISIBLE, page.overlayHolder.progressView.getVisibility());

        page.overlayHolder.setNoContentVisible(true);
        assertEquals(View.GONE, page.overlayHolder.progressView.getVisibility());
        assertEquals(View.VISIBLE, page.overlayHolder.noContentView.getVisibility());
        assertEquals(activity.getString(R.string.uikit_no_content),
                ((TextView) page.overlayHolder.noContentView.getChildAt(0)).getText().toString());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the no-content state shows the no-internet text instead.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        page.overlayHolder.setNoContentVisible(true);
        assertEquals(activity.getString(R.string.uikit_no_internet),
                ((TextView) page.overlayHolder.noContentView.getChildAt(0)).getText().toString());

        final List<View> refreshed = new ArrayList<>();
        page.overlayHolder.setRefreshListener(new com.zomato.zdatakit.interfaces.OnRefreshClickListener() {
            @Override
            public void onRefreshClick(View view) {
                refreshed.add(view);
            }
        });
        // A retry tap reaches the refresh listener exactly once.
        page.overlayHolder.noContentView.getChildAt(1).performClick();
        assertEquals(1, refreshed.size());
        // Hiding the overlay hides its whole root view.
        page.overlayHolder.setVisible(false);
        assertEquals(View.GONE, page.overlayHolder.rootView.getVisibility());
    }
}

/*
 * Robolectric tests that bind each kind of search row through an ExpandableAdapter attached to an
 * ExpandableListView, then check the row views, the click callbacks and the network calls that
 * follow. setUp starts a MockWebServer that records every request as "path body" and points
 * RetrofitHelper at it. It also wires the adapter's two callbacks so each one appends its item to
 * clicked in the order it fires. Each test passes items to updateData, drains the main looper so
 * the list lays out its rows, and reads the rows by position. Tracking calls finish on other
 * threads, so tests poll the recorded requests with waitFor.
 */
package com.application.zomato.searchsnippet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.application.zomato.admodels.AdSnippetData;
import com.application.zomato.admodels.placement.PlacementItem;
import com.application.zomato.ordering.R;
import com.application.zomato.search.ads.data.SearchAdItem;
import com.application.zomato.search.v2.models.SearchResultItem;
import com.application.zomato.searchsnippet.data.SnippetDataHolder;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.gson.Gson;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.restaurantkit.newRestaurant.models.MagicCellData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** V2: search result rows made by ExpandableAdapter in its ExpandableListView, one per kind. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class RestaurantSnippetHolderTest {
    private final Gson gson = new Gson();
    /**
     * The server's dispatcher thread writes to this list while the test thread reads it, hence a
     * copy-on-write list that can be iterated without locking.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private MockWebServer server;
    /**
     * Status code returned for paths under /imp; every other path gets 200.
     */
    private int impressionStatus = 200;
    private AppCompatActivity activity;
    private ExpandableAdapter adapter;
    private ExpandableListView list;
    /**
     * Holds both the SearchResultItem from a snippet click and the PlacementItem from an ad click,
     * so indexes follow click order.
     */
    private final List<Object> clicked = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Reading the body consumes it, so this recorded string is the only copy the
                // assertions can inspect.
                requests.add(request.getPath() + " " + request.getBody().readUtf8());
                return new MockResponse().setResponseCode(request.getPath().startsWith("/imp") ? impressionStatus : 200);
            }
        });
        server.start();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RetrofitHelper.setBaseUrl(server.url("/").toString());
        adapter = new ExpandableAdapter(activity, new SnippetDataHolder.SnippetCallback() {
            @Override
            public void onSnippetClicked(SearchResultItem item, int position) {
                clicked.add(item);
            }
        });
        adapter.setSnippetActionListener(new SnippetActionListener() {
            @Override
            public void onAdDataChanged(PlacementItem adData) {
                clicked.add(adData);
            }
        });
        list = new ExpandableListView(activity);
        list.setAdapter(adapter);
        activity.setContentView(list);
    }

    @After
    public void tearDown() throws Exception {
        try {
            // A test can shut the server down itself; an IOException from shutting it down here is
            // ignored so teardown cannot fail the test.
            server.shutdown();
        } catch (java.io.IOException ignored) {
        }
    }

    /**
     * Builds a PlacementItem from single-quoted JSON, which Gson's lenient parsing accepts, with
     * the image served by the test server. Each non-empty path becomes an absolute server URL and
     * an empty one stays an empty entry: placement(true, "/imp/1", "") gives impression_urls of
     * the server's /imp/1 URL followed by ''. With no paths the list is empty.
     */
    private PlacementItem placement(boolean fullWidth, String... urls) {
        StringBuilder json = new StringBuilder("{'id':5,'title':'New menu','height':300,'full_width':" + fullWidth
                + ",'image_url':'" + server.url("/reveal.png") + "','tracking_data':{'impression_urls':[");
        for (int i = 0; i < urls.length; i++) {
            json.append(i == 0 ? "" : ",").append("'").append(urls[i].isEmpty() ? "" : server.url(urls[i]).toString()).append("'");
        }
        return gson.fromJson(json.append("]}}").toString(), PlacementItem.class);
    }

    /**
     * Replaces the adapter's data under the query "pizza", lets the list lay out, and returns the
     * first row, since callers bind a single item.
     */
    private View show(Object... items) {
        adapter.updateData(Arrays.asList(items), "pizza");
        ShadowLooper.idleMainLooper();
        return list.getChildAt(0);
    }

    /**
     * Polls for up to 5 seconds, idling the main looper between 10 ms sleeps so callbacks posted
     * from network threads get delivered; on timeout the error lists every recorded request.
     */
    private void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; requests: " + requests);
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    /**
     * True when any recorded "path body" string starts with prefix and contains content; an empty
     * content matches on the path alone.
     */
    private boolean requested(String prefix, String content) {
        for (String request : requests) {
            if (request.startsWith(prefix) && request.contains(content)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void rowsShowEachKindAndTheRevealAdCountsItsImpression() throws Exception {
        SearchResultItem result = gson.fromJson("{'details':{'name':'Pizza Place','locality':'Soho','rating':'4.2'}}", SearchResultItem.class);
        // The second impression URL is blank; the test still expects the flag to be set once
        // /imp/1 has been requested.
        final PlacementItem placement = placement(true, "/imp/1", "");
        adapter.updateData(Arrays.asList(result, placement), "pizza");
        ShadowLooper.idleMainLooper();

        View snippetRow = list.getChildAt(0);
        assertEquals(View.VISIBLE, snippetRow.findViewById(R.id.nitro_search_snippet).getVisibility());
        assertEquals("Pizza Place", ((TextView) snippetRow.findViewById(R.id.snippet_name)).getText().toString());
        assertEquals("Soho", ((TextView) snippetRow.findViewById(R.id.snippet_locality)).getText().toString());
        // The row is measured at 1080 px, which is 360 dp at xxhdpi from the Config qualifiers; at
        // that width restaurant_view must take no height in a plain result row.
        snippetRow.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(0, snippetRow.findViewById(R.id.restaurant_view).getMeasuredHeight());
        snippetRow.findViewById(R.id.nitro_search_snippet).performClick();
        assertSame(result, clicked.get(0));

        View revealRow = list.getChildAt(1);
        assertEquals(View.VISIBLE, revealRow.findViewById(R.id.container_search_item_reveal_ad).getVisibility());
        assertEquals(View.GONE, revealRow.findViewById(R.id.nitro_search_snippet).getVisibility());
        // The wait ends once the placement flags itself tracked and a /jumbo/events body mentions
        // jadtracking.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return placement.isImpressionTracked() && requested("/jumbo/events", "jadtracking");
            }
        });
        assertTrue(requested("/imp/1", ""));
        // The escaped quotes show that the event payload travels as a JSON string nested inside
        // the request body.
        assertTrue(requested("/jumbo/events", "\\\"event\\\":\\\"impression\\\""));
        // An ad click reaches onAdDataChanged, so the placement lands second in clicked, after the
        // snippet.
        revealRow.findViewById(R.id.frame_search_item_reveal_ad).performClick();
        assertSame(placement, clicked.get(1));
    }

    @Test
    public void revealAdHeightTagAndTrackingRules() throws Exception {
        View row = show(placement(true));
        int side = ResourceUtils.getDimensionPixelOffset(R.dimen.nitro_side_padding);
        ViewGroup.LayoutParams params = row.findViewById(R.id.frame_search_item_reveal_ad).getLayoutParams();
        // Expected height is the width less both side paddings, divided by 1.59 and truncated;
        // with a 48 px padding that is (1080 - 96) / 1.59 = 618.
        assertEquals((int) ((1080 - 2 * side) / 1.59f), params.height);
        assertEquals(View.GONE, row.findViewById(R.id.reveal_ad_tag).getVisibility());

        // No impression URLs: one internal impression is logged and flagged, so a rebind logs none.
        final PlacementItem untracked = gson.fromJson("{'id':8,'full_width':true}", PlacementItem.class);
        show(untracked);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return requested("/jumbo/events", "placement_id\\\":8");
            }
        });
        assertTrue(untracked.isImpressionTracked());
        show(untracked);
        show(untracked);
        Thread.sleep(200);
        int logged = 0;
        // Counts every occurrence, not just matching requests, in case one body batches several
        // events. Split with limit -1 keeps trailing empties, so n occurrences give n + 1 pieces.
        // The regex matches the same placement_id\":8 text that requested looked for above.
        for (String request : requests) {
            logged += request.startsWith("/jumbo/events") ? request.split("placement_id\\\\\\\":8", -1).length - 1 : 0;
        }
        assertEquals(1, logged);

        // A failed impression call leaves the flag unset, so the next bind tries again.
        server.shutdown();
        final PlacementItem failing = placement(true, "/imp/2");
        show(failing);
        Thread.sleep(200);
        assertFalse(failing.isImpressionTracked());

        // The row's holder is kept as the row view's tag; binding null data through it hides the
        // reveal container.
        View failingRow = list.getChildAt(0);
        ((RestaurantSnippetHolder) failingRow.getTag()).showRevealAd(failingRow, null);
        assertEquals(View.GONE, failingRow.findViewById(R.id.container_search_item_reveal_ad).getVisibility());
    }

    @Test
    public void nativeAdShowsOnlyOnceLoadedAndSponsoredBlockNeedsItems() {
        // The ad view is handed to the snippet data before binding, and the row must adopt it as a
        // child of adview_container.
        NativeExpressAdView adView = new NativeExpressAdView(activity);
        AdSnippetData ad = new AdSnippetData(adView);
        View row = show(ad);
        assertSame(row.findViewById(R.id.adview_container), adView.getParent());
        assertEquals(View.GONE, row.findViewById(R.id.adview_container_search).getVisibility());
        // Only after the ad is flagged loaded does a rebind show the container; the rating block
        // stays hidden in an ad row.
        ad.setAdLoaded(true);
        row = show(ad);
        assertEquals(View.VISIBLE, row.findViewById(R.id.adview_container_search).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.restaurant_rating_container).getVisibility());

        // Two items yield three children in hero_container, with the second item's title at index
        // 2, so one child precedes the items.
        row = show(gson.fromJson("{'items':[{'id':1,'title':'Pasta Bar'},{'id':2,'title':'Taco Hut'}]}", SearchAdItem.class));
        ViewGroup hero = row.findViewById(R.id.hero_container);
        assertEquals(View.VISIBLE, hero.getVisibility());
        assertEquals(3, hero.getChildCount());
        assertEquals("Taco Hut", ((TextView) hero.getChildAt(2)).getText().toString());

        // An empty items list hides restaurant_view altogether.
        row = show(gson.fromJson("{'items':[]}", SearchAdItem.class));
        assertEquals(View.GONE, row.findViewById(R.id.restaurant_view).getVisibility());
    }

    @Test
    public void magicCellShowsItsEvent() {
        // A MagicCellData row shows magic_cell_view with its title, while the hero block used for
        // sponsored items stays hidden.
        View row = show(gson.fromJson("{'title':'Live music','subtitle':'Tonight'}", MagicCellData.class));
        assertEquals(View.VISIBLE, row.findViewById(R.id.magic_cell_view).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.hero_container).getVisibility());
        assertEquals("Live music", ((TextView) row.findViewById(R.id.special_events_title)).getText().toString());
    }
}

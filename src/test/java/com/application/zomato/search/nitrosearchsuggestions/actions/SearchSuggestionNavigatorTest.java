/*
 * Checks how a tapped search suggestion is routed to a screen and reported to the tracker. A
 * MockWebServer dispatcher serves one restaurant suggestion for /search/suggestions paths and
 * records the body of every /jumbo tracking call in tracked; every other request gets an empty
 * object. The first test drives the real search activity end to end. The other tests call
 * SearchAutoSuggestTracker and SearchSuggestionNavigator directly and read the intents started on
 * a plain activity. Routing is read from the activity shadow's next started intent, and tracking
 * checks poll tracked until the expected text arrives.
 */
package com.application.zomato.search.nitrosearchsuggestions.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.application.zomato.activities.DeepLinkRouter;
import com.application.zomato.data.Restaurant2;
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity;
import com.application.zomato.ordering.R;
import com.application.zomato.search.SearchRestaurantListActivity;
import com.application.zomato.search.nitrosearchsuggestions.model.data.api.SearchSuggestionItem;
import com.application.zomato.search.nitrosearchsuggestions.model.data.ui.PreSearchTileItem;
import com.application.zomato.search.v2.constants.SearchConstants;
import com.google.gson.Gson;
import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.location.model.City;
import com.library.zomato.ordering.location.model.ZomatoLocation;
import com.library.zomato.ordering.views.SearchEditTextLayout;
import com.zomato.commons.logging.jumbo.JumboTracker;
import com.zomato.commons.network.retrofit.RetrofitHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class SearchSuggestionNavigatorTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * Written on the server's dispatcher thread and read on the test thread, hence a copy-on-write
     * list.
     */
    private final List<String> tracked = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/search/suggestions")) {
                    return new MockResponse().setBody("{\"suggestions\":[{\"type\":\"RESTAURANT\",\"title\":\"Pizza Hut\","
                            + "\"query_id\":\"7\",\"query_type\":\"restaurant\"}]}");
                }
                if (request.getPath().startsWith("/jumbo")) {
                    tracked.add(request.getBody().readUtf8());
                }
                return new MockResponse().setBody("{}");
            }
        });
        server.start();
        RetrofitHelper.setBaseUrl(server.url("/").toString());
        // A send that an earlier test left unanswered (its answer was dropped with that test's
        // main looper) would hold the tracker's queue; it starts empty here.
        Field sending = JumboTracker.class.getDeclaredField("sending");
        sending.setAccessible(true);
        sending.setBoolean(null, false);
        // Both fields are static, read and written with a null receiver, so their state carries
        // over between tests in one JVM.
        Field pending = JumboTracker.class.getDeclaredField("pending");
        pending.setAccessible(true);
        ((List<?>) pending.get(null)).clear();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static SearchSuggestionItem suggestion(String json) {
        return new Gson().fromJson(json, SearchSuggestionItem.class);
    }

    /**
     * Tracking bodies may escape quotes with backslashes, so those are stripped before searching;
     * polls for about five seconds, idling the main looper so queued sends go out, and returns
     * without failing if the text never appears.
     */
    private void await(String text) throws Exception {
        for (int i = 0; i < 250 && !String.join("", tracked).replace("\\", "").contains(text); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void aTappedRestaurantSuggestionOpensTheRestaurantAndIsTracked() throws Exception {
        SearchRestaurantListActivity activity = Robolectric.buildActivity(SearchRestaurantListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchRestaurantListActivity.class)).setup().get();
        SearchEditTextLayout searchBox = activity.findViewById(R.id.search_edit_text);
        searchBox.getEditText().performClick();
        // Typing starts a suggestions fetch; the loop waits until the adapter is filled from the
        // server's one-item reply.
        searchBox.getEditText().setText("piz");
        RecyclerView list = activity.findViewById(R.id.suggestions_recycler_view);
        for (int i = 0; i < 250 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // A manual measure and layout create the suggestion rows so the first child can be
        // clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TabbedRestaurantActivity.class.getName(), started.getComponent().getClassName());
        // The suggestion's query_id 7 becomes res_id 7 in the Init bundle of
        // TabbedRestaurantActivity.
        assertEquals(7, started.getBundleExtra("Init").getInt("res_id"));
        await("\"action\":\"tap\",\"rank\":1,\"entity_id\":\"7\"");
        String events = String.join("", tracked).replace("\\", "");
        // Takes the search_id from the begin_search event and requires the tap event to carry the
        // same id, the typed query and rank 1 for the first row, so both events belong to one
        // search.
        String searchId = events.replaceAll("(?s).*\"action\":\"begin_search\"[^}]*\"search_id\":\"([^\"]+)\".*", "$1");
        assertTrue(events.matches("(?s).*\"query\":\"piz\",\"action\":\"tap\",\"rank\":1,\"entity_id\":\"7\","
                + "\"entity_type\":\"restaurant\",\"search_id\":\"" + searchId + "\".*"));
    }

    @Test
    public void suggestionsAreRoutedByDeepLinkThenType() throws Exception {
        // City id 3 set here is what the collection route is expected to pass on.
        LocationKit.Companion.getInstance().updateZomatoLocation(
                new ZomatoLocation(51, "subzone", "Connaught Place", new City(3, "Delhi", false)), null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final String[] query = {"piz"};
        // The empty SearchTrackingListener body leaves every method at its default; the query
        // callback keeps its text in an array so the test can see what the tracker writes back.
        SearchAutoSuggestTracker tracker = new SearchAutoSuggestTracker(activity, new SearchTrackingListener() {
        }, new SearchQueryCallback() {
            @Override
            public String getQuery() {
                return query[0];
            }

            @Override
            public void setQuery(String value) {
                query[0] = value;
            }
        });

        // A deeplink takes priority over the type: a RESTAURANT suggestion with a deeplink opens
        // DeepLinkRouter with that uri, and the query is cleared to an empty string.
        tracker.onSuggestionTapped(suggestion("{\"type\":\"RESTAURANT\",\"deeplink\":\"exampleapp://order/7\"}"), 1, "piz", "s1");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeepLinkRouter.class.getName(), started.getComponent().getClassName());
        assertEquals("exampleapp://order/7", started.getStringExtra("uri"));
        assertEquals("", query[0]);

        // Without a deeplink, a collection opens the restaurant list with its query_id under the
        // collection key and the current city id, 3.
        tracker.onSuggestionTapped(suggestion("{\"type\":\"collection\",\"title\":\"Top 10\",\"query_id\":\"44\"}"), 2, "top", "s1");
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchRestaurantListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("44", started.getStringExtra(SearchConstants.COLLECTION_KEY));
        assertEquals(3, started.getIntExtra(SearchConstants.CITY_KEY, 0));

        String place = "{\"type\":\"SUBZONE\",\"title\":\"Saket\",\"latitude\":\"28.5\",\"longitude\":\"%s\"}";
        // A subzone with a non-zero longitude sets trigger_page to search_suggestion_ with an
        // empty trigger_identifier, passes the whole item as a serializable extra and sets the
        // single-top flag.
        tracker.onSuggestionTapped(suggestion(String.format(place, "77.2")), 3, "sak", "s1");
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals("search_suggestion_", started.getStringExtra("trigger_page"));
        assertEquals("", started.getStringExtra("trigger_identifier"));
        assertEquals("Saket", ((SearchSuggestionItem) started.getSerializableExtra(SearchConstants.SUGGESTION_KEY)).getTitle());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);

        // The same place with longitude 0 sets trigger_page to search_suggestion_query_search
        // instead.
        tracker.onSuggestionTapped(suggestion(String.format(place, "0")), 3, "sak", "s1");
        assertEquals("search_suggestion_query_search", shadowOf(activity).getNextStartedActivity().getStringExtra("trigger_page"));
    }

    @Test
    public void recentRestaurantsTilesAndQueryDeepLinksOpenTheirScreens() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SearchSuggestionNavigator navigator = new SearchSuggestionNavigator(activity);

        // A recently viewed restaurant opens with its id, the restaurant object and
        // trigger_identifier recently_viewed in the Init bundle.
        navigator.onRestaurantSelected(new Gson().fromJson("{\"id\":5,\"name\":\"Olive\"}", Restaurant2.class));
        Bundle init = shadowOf(activity).getNextStartedActivity().getBundleExtra("Init");
        assertEquals(5, init.getInt("res_id"));
        assertEquals("Olive", ((Restaurant2) init.getSerializable("Restaurant")).getName());
        assertEquals("recently_viewed", init.getString("trigger_identifier"));

        navigator.onPreSearchTileTapped(new PreSearchTileItem("Offers", "exampleapp://offers"));
        assertEquals("exampleapp://offers", shadowOf(activity).getNextStartedActivity().getStringExtra("uri"));

        // An empty query starts nothing, while a query that is itself a deeplink is opened through
        // the router with that uri.
        navigator.onQueryChanged("");
        assertNull(shadowOf(activity).getNextStartedActivity());
        navigator.onQueryChanged("exampleapp://gold");
        assertEquals("exampleapp://gold", shadowOf(activity).getNextStartedActivity().getStringExtra("uri"));
    }
}

/*
 * Drives the search screen's suggestion panel under Robolectric against a local mock HTTP server.
 * It checks the suggestion rows, the empty view, what row taps and editor keys start, and the
 * tracking log. setUp points the network helper at the server, builds the activity, clicks the
 * search box and waits for the first request, which has an empty query. The dispatcher records
 * every suggestions query and answers from the mutable suggestions and preSearch fields, so each
 * test sets those before typing. type and awaitAnswer pump the main looper until a new request
 * shows up, and list() lays out the rows so they can be read.
 */
package com.application.zomato.search.nitrosearchsuggestions.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.application.zomato.activities.DeepLinkRouter;
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity;
import com.application.zomato.newRestaurant.view.fragment.RestaurantFragment;
import com.application.zomato.ordering.R;
import com.application.zomato.search.SearchRestaurantListActivity;
import com.application.zomato.search.nitrosearchsuggestions.model.data.api.SearchSuggestionItem;
import com.application.zomato.search.v2.constants.SearchConstants;
import com.library.zomato.ordering.views.SearchEditTextLayout;
import com.zomato.commons.network.retrofit.RetrofitHelper;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class SearchSuggestionsFragmentTest {

    /**
     * Two rows: the first has a subtitle and the second has none, which the first test uses to
     * check subtitle and divider visibility.
     */
    private static final String TWO_SUGGESTIONS = "{\"suggestions\":["
            + "{\"type\":\"RESTAURANT\",\"title\":\"Pizza Hut\",\"subtitle\":\"Connaught Place\",\"query_id\":\"7\"},"
            + "{\"type\":\"CUISINE\",\"title\":\"Pizza\",\"query_id\":\"82\"}]}";

    private final MockWebServer server = new MockWebServer();
    /**
     * The dispatcher adds to this on the server's thread while the test reads it on its own
     * thread, hence the concurrent list. Index 0 always holds the empty query sent in setUp, so
     * the first typed query lands at index 1.
     */
    private final List<String> suggestionQueries = new CopyOnWriteArrayList<>();
    /**
     * volatile because a test swaps this body on its own thread and the dispatcher reads it on the
     * server's thread when the next request arrives.
     */
    private volatile String suggestions = TWO_SUGGESTIONS;
    /**
     * Body for an empty query; "{}" gives no pre-search tiles until a test replaces it.
     */
    private volatile String preSearch = "{}";
    private ActivityController<SearchRestaurantListActivity> controller;
    private SearchRestaurantListActivity activity;
    private EditText searchBox;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // getPath includes the query string, so a prefix match is needed to recognise the
                // suggestions call.
                if (request.getPath().startsWith("/search/suggestions")) {
                    String query = request.getRequestUrl().queryParameter("q");
                    suggestionQueries.add(query);
                    // An empty q is the empty box asking for pre-search rows and gets preSearch;
                    // any typed text gets suggestions.
                    return new MockResponse().setBody(query.isEmpty() ? preSearch : suggestions);
                }
                // Answers the restaurant page opened in the pre-search test; its id 7 matches the
                // query_id of the first suggestion in TWO_SUGGESTIONS.
                if (request.getPath().startsWith("/restaurant")) {
                    return new MockResponse().setBody("{\"id\":7,\"name\":\"Pizza Hut\",\"locality_verbose\":\"Connaught Place\"}");
                }
                return new MockResponse().setBody("{}");
            }
        });
        server.start();
        // Must run before the activity is built, or its first requests would miss the mock server.
        RetrofitHelper.setBaseUrl(server.url("/").toString());
        // A phone's touch screen: a cleared box keeps no focus.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // setup() runs the activity through create, start and resume, so the suggestions fragment
        // is attached before the box is found.
        controller = Robolectric.buildActivity(SearchRestaurantListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchRestaurantListActivity.class)).setup();
        activity = controller.get();
        searchBox = ((SearchEditTextLayout) activity.findViewById(R.id.search_edit_text)).getEditText();
        // Opening the box shows the suggestions panel.
        searchBox.performClick();
        // The empty box asks for its pre-search tiles.
        awaitAnswer(0);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Takes the query count before setText, so awaitAnswer waits for a request beyond the ones
     * already made.
     */
    private void type(String text) throws Exception {
        int asked = suggestionQueries.size();
        searchBox.setText(text);
        awaitAnswer(asked);
    }

    /**
     * The first loop polls every 20 ms, up to 250 times (5 s), until a request past asked is
     * recorded, and gives up silently on timeout. The second loop always adds 10 more rounds (200
     * ms) so the answer can be parsed and its posted main-thread work run. Each idleMainLooper
     * call runs the tasks queued on Robolectric's main looper.
     */
    private void awaitAnswer(int asked) throws Exception {
        for (int i = 0; i < 250 && suggestionQueries.size() == asked; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * A RecyclerView creates child views only after measure and layout. Without this, getChildAt
     * would find no rows. Exact specs of 480 by 800 give room for every row the tests read.
     */
    private RecyclerView list() {
        RecyclerView list = activity.findViewById(R.id.suggestions_recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    private static int visibility(View row, int id) {
        return row.findViewById(id).getVisibility();
    }

    /**
     * Joins every message logged under the tracking_test tag, one per line, so tests can search it
     * with contains or count.
     */
    private String trackingLog() {
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("tracking_test")) {
            log.append(item.msg).append('\n');
        }
        return log.toString();
    }

    @Test
    public void typedTextShowsSuggestionRows() throws Exception {
        assertNotNull(activity.getSupportFragmentManager().findFragmentById(R.id.search_suggestion_container));
        type("piz");
        // Index 1 because index 0 is the empty query from setUp.
        assertEquals("piz", suggestionQueries.get(1));
        RecyclerView list = list();
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        assertEquals("Pizza Hut", ((TextView) first.findViewById(R.id.suggestion_title)).getText().toString());
        assertEquals("Connaught Place", ((TextView) first.findViewById(R.id.suggestion_subtitle)).getText().toString());
        // The cuisine row has no subtitle, so that view is gone. The first row hides both dividers
        // while the second shows both.
        assertEquals(View.GONE, visibility(second, R.id.suggestion_subtitle));
        assertEquals(View.GONE, visibility(first, R.id.suggestion_top_divider));
        assertEquals(View.GONE, visibility(first, R.id.suggestion_bottom_divider));
        assertEquals(View.VISIBLE, visibility(second, R.id.suggestion_top_divider));
        assertEquals(View.VISIBLE, visibility(second, R.id.suggestion_bottom_divider));
        assertEquals(View.GONE, activity.findViewById(R.id.suggestions_empty_view).getVisibility());
        // Typing a query is expected to log that a new search id was made.
        assertTrue(trackingLog().contains("new search id generated"));
    }

    @Test
    public void theBoxsQueryReachesTheSuggestionsAndTheSearchKey() throws Exception {
        type("pizza");
        // A search made from elsewhere puts its query in the box while the suggestions are closed.
        controller.newIntent(new Intent(RuntimeEnvironment.getApplication(), SearchRestaurantListActivity.class)
                .putExtra(SearchConstants.QUERY_KEY, "sushi"));
        // Swapped before the click, so the request for the box's text gets a single Sushi row.
        suggestions = "{\"suggestions\":[{\"type\":\"CUISINE\",\"title\":\"Sushi\",\"query_id\":\"9\"}]}";
        searchBox.performClick();
        // Waits up to 500 rounds of 20 ms for the list to hold exactly the one new row, laying it
        // out again each round.
        for (int i = 0; i < 500 && list().getAdapter().getItemCount() != 1; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // The last recorded query is the intent's query, showing the box took it before asking for
        // suggestions.
        assertEquals("sushi", suggestionQueries.get(suggestionQueries.size() - 1));
        assertEquals(1, list().getAdapter().getItemCount());
        // The search key starts a new search carrying the box's text.
        searchBox.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("sushi", shadowOf(activity).getNextStartedActivity().getStringExtra(SearchConstants.QUERY_KEY));
    }

    @Test
    public void theEmptyViewShowsOnlyBeforeTypingAndClearingEmptiesTheList() throws Exception {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.suggestions_empty_view).getVisibility());
        type("pizz");
        // The box is shortened and then cleared without waiting for answers. The clear event still
        // logs the longest text the box held, pizz, not its last value.
        searchBox.setText("pi");
        searchBox.setText("");
        ShadowLooper.idleMainLooper();
        // After a single looper pass, clearing has emptied the list and brought the empty view
        // back.
        assertEquals(0, list().getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.suggestions_empty_view).getVisibility());
        assertTrue(trackingLog().contains("clear event longest string = pizz"));
    }

    @Test
    public void withNoMatchTheSearchTileSearchesForTheQuery() throws Exception {
        // An empty suggestion list from the server still leaves one row: a tile that searches for
        // the typed text.
        suggestions = "{\"suggestions\":[]}";
        type("xyz");
        RecyclerView list = list();
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchRestaurantListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("search_suggestion_query_search", started.getStringExtra("trigger_page"));
        // The tile hands its query on as a suggestion whose title is the typed text.
        SearchSuggestionItem suggestion = (SearchSuggestionItem) started.getSerializableExtra(SearchConstants.SUGGESTION_KEY);
        assertEquals("xyz", suggestion.getTitle());
        assertTrue(trackingLog().contains("action tap"));
    }

    @Test
    public void closingAnOpenSearchByTheCrossOrBackTracksACancel() throws Exception {
        type("pasta");
        ((SearchEditTextLayout) activity.findViewById(R.id.search_edit_text)).getCrossButton().performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.search_suggestion_container).getVisibility());
        assertEquals(1, count(trackingLog(), "close event"));

        // Reopening and pressing back closes the search and logs a second close event. The next
        // back press finishes the activity with nothing open, so no third event is logged.
        activity.openSearch();
        activity.onBackPressed();
        assertEquals(2, count(trackingLog(), "close event"));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(2, count(trackingLog(), "close event"));
    }

    @Test
    public void anEmptyBoxShowsThePreSearchTilesAndTheRestaurantsOpenedLately() throws Exception {
        preSearch = "{\"pre_search_tiles\":[{\"title\":\"Offers near you\",\"link\":\"exampleapp://search?q=offers\"}]}";
        // Shown again, the screen brings the empty box's rows up to date.
        controller.pause().resume();
        // The setUp request is at index 0, so this waits for the second, sent on resume.
        awaitAnswer(1);
        assertEquals(1, list().getAdapter().getItemCount());
        View tile = list().getChildAt(0);
        assertEquals("Offers near you", ((TextView) tile.findViewById(R.id.presearch_title)).getText().toString());
        // A tile click starts the deep-link router with the tile's link as the uri extra.
        tile.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeepLinkRouter.class.getName(), started.getComponent().getClassName());
        assertEquals("exampleapp://search?q=offers", started.getStringExtra("uri"));

        type("piz");
        // Tapping the first suggestion starts the restaurant page. Building it from that intent
        // makes it fetch the /restaurant answer, and the loop waits up to 2 s until its view model
        // has loaded.
        list().getChildAt(0).performClick();
        controller.pause();
        TabbedRestaurantActivity page = Robolectric.buildActivity(TabbedRestaurantActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        RestaurantFragment fragment = (RestaurantFragment) page.getSupportFragmentManager().getFragments().get(0);
        for (int i = 0; i < 100 && !fragment.getViewModel().isLoaded(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        page.finish();
        controller.resume();
        // Clearing the box asks for pre-search rows again, and they now hold the tile plus the
        // restaurant just opened, at index 1.
        type("");
        RecyclerView list = list();
        assertEquals(2, list.getAdapter().getItemCount());
        View restaurant = list.getChildAt(1);
        assertEquals("Pizza Hut", ((TextView) restaurant.findViewById(R.id.presearch_title)).getText().toString());
        assertEquals("Connaught Place", ((TextView) restaurant.findViewById(R.id.presearch_subtitle)).getText().toString());
        restaurant.performClick();
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TabbedRestaurantActivity.class.getName(), started.getComponent().getClassName());
        // res_id 7 comes from the restaurant answer, and the trigger marks it as reached from the
        // recent list.
        assertEquals(7, started.getBundleExtra("Init").getInt("res_id"));
        assertEquals("recently_viewed", started.getBundleExtra("Init").getString("trigger_identifier"));
    }

    /**
     * Counts matches of line, which is used as a regular expression. Limit -1 keeps trailing empty
     * pieces, so n matches give n + 1 pieces; for example, "close event\nclose event\n" splits
     * into 3 pieces and returns 2.
     */
    private static int count(String log, String line) {
        return log.split(line, -1).length - 1;
    }

    @Test
    public void theSearchKeySearchesForTheTypedTextAndOtherKeysAreLeft() throws Exception {
        type("pasta");
        SearchSuggestionsFragment fragment = (SearchSuggestionsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.search_suggestion_container);
        // Any key other than search returns false and starts nothing.
        assertFalse(fragment.onEditorAction(searchBox, EditorInfo.IME_ACTION_DONE, null));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        // The search key starts a results search with the typed text, a Restaurants header and
        // this exact trigger_page value.
        searchBox.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("pasta", started.getStringExtra(SearchConstants.QUERY_KEY));
        assertEquals("Restaurants", started.getStringExtra(SearchConstants.HEADER_KEY));
        assertEquals("search_suggestion_", started.getStringExtra("trigger_page"));
        assertTrue(trackingLog().contains("action search"));
    }
}

/*
 * Drives the search results screen under Robolectric against a local mock HTTP server. It checks
 * the row order in the expandable list, which views show while loading, on error and with no
 * results, the toast and title, the booking summary, and the booking request built when a row's
 * booking button is tapped. setUp points the network helper at the server, whose dispatcher
 * records each /search? URL and answers with the mutable results body after delayMs. Tests set
 * results, then start builds the activity from an intent and settle waits until a given total
 * number of searches has arrived and been answered. Later searches come from controller.newIntent
 * or the retry button, followed by settle with the new total.
 */
package com.application.zomato.search.v2.view.results;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.application.zomato.admodels.AdSnippetData;
import com.application.zomato.admodels.placement.PlacementItem;
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity;
import com.application.zomato.ordering.R;
import com.application.zomato.search.SearchRestaurantListActivity;
import com.application.zomato.search.ads.data.SearchAdItem;
import com.application.zomato.search.nitrosearchsuggestions.model.data.api.SearchSuggestionItem;
import com.application.zomato.search.v2.constants.SearchConstants;
import com.application.zomato.search.v2.models.SearchResultItem;
import com.google.gson.Gson;
import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.views.SearchEditTextLayout;
import com.zomato.android.book.models.TableFinderData;
import com.zomato.restaurantkit.newRestaurant.models.MagicCellData;
import com.zomato.android.book.requests.AddBookingRequest;
import com.zomato.commons.network.retrofit.RetrofitHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class SearchResultsViewTest {

    /**
     * The first result has country_isd_code 91 and the second has none, which the booking tests
     * use to read each result's country code.
     */
    private static final String TWO_RESULTS = "{\"results\":[{\"details\":{\"name\":\"A\",\"restaurant_id\":1},"
            + "\"restaurant\":{\"id\":1},\"country_isd_code\":91},{\"details\":{\"name\":\"B\",\"restaurant_id\":2},"
            + "\"restaurant\":{\"id\":2}}]}";

    private final MockWebServer server = new MockWebServer();
    /**
     * Full request URLs are kept so tests can read the q, start and entity_id parameters.
     */
    private final List<HttpUrl> searches = new CopyOnWriteArrayList<>();
    /** The body of the next search answers; null answers 500. */
    private volatile String results = "{}";
    /**
     * Delay applied to the search answer's body; it stays 0 unless a test sets it.
     */
    private volatile long delayMs;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Other paths get an empty 200 answer and are not recorded, so searches counts
                // only search calls.
                if (!request.getPath().startsWith("/search?")) {
                    return new MockResponse();
                }
                searches.add(request.getRequestUrl());
                // A null body turns into an HTTP 500, used to reach the error state.
                MockResponse response = results == null ? new MockResponse().setResponseCode(500)
                        : new MockResponse().setBody(results);
                return response.setBodyDelay(delayMs, TimeUnit.MILLISECONDS);
            }
        });
        server.start();
        RetrofitHelper.setBaseUrl(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static Intent search(String query) {
        return new Intent(RuntimeEnvironment.getApplication(), SearchRestaurantListActivity.class)
                .putExtra(SearchConstants.QUERY_KEY, query);
    }

    /**
     * Kept so a test can send a new intent to the activity it started.
     */
    private ActivityController<SearchRestaurantListActivity> controller;

    /**
     * setup() runs the lifecycle, which sends the search, and settle then waits for searchCount
     * searches in total.
     */
    private SearchRestaurantListActivity start(Intent intent, int searchCount) throws Exception {
        controller = Robolectric.buildActivity(SearchRestaurantListActivity.class, intent).setup();
        settle(searchCount);
        return controller.get();
    }

    /** Waits for that many searches, and for their answers. */
    private void settle(int searchCount) throws Exception {
        // Waits up to 250 rounds of 20 ms (5 s) until the total recorded reaches searchCount, then
        // always runs 10 more rounds (200 ms) so the answer is parsed and shown. The count is
        // cumulative, so after a second search the caller passes 2.
        for (int i = 0; i < 250 && searches.size() < searchCount; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    private static int visibility(SearchRestaurantListActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    private static String noContentMessage(SearchRestaurantListActivity activity) {
        // The no-content view's first child holds the message text.
        return ((TextView) ((com.zomato.ui.android.EmptyStates.NoContentView) activity
                .findViewById(R.id.search_no_content)).getChildAt(0)).getText().toString();
    }

    /** Taps the booking button of the row of this group. */
    private static void book(SearchRestaurantListActivity activity, int group) {
        ExpandableListView list = activity.findViewById(R.id.search_results_list);
        // getGroupView with a null convertView builds a new row for this group, and the booking
        // button is clicked on that row.
        list.getExpandableListAdapter().getGroupView(group, true, null, list)
                .findViewById(R.id.snippet_booking).performClick();
    }

    private static AddBookingRequest startedBooking(SearchRestaurantListActivity activity) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TabbedRestaurantActivity.class.getName(), started.getComponent().getClassName());
        // The booking request travels as a serializable inside the "Init" bundle of the restaurant
        // page's intent.
        return (AddBookingRequest) started.getBundleExtra("Init").getSerializable("booking");
    }

    @Test
    public void resultsAreShownWithAdsAtTheirPositionsAndBookingOpensTheRestaurant() throws Exception {
        // Two results, an ad at position 1 and placements at 0 and 9. The list should come out as
        // placement, A, ad, B: four groups. The placement at position 9 lies past the end and is
        // left out.
        results = "{\"title\":\"2 places for pizza\",\"message\":\"Showing places nearby\","
                + "\"results\":[{\"details\":{\"name\":\"A\",\"restaurant_id\":1},\"restaurant\":{\"id\":1},"
                + "\"country_isd_code\":91},"
                + "{\"details\":{\"name\":\"B\",\"restaurant_id\":2}}],\"ad\":{\"position\":1,\"items\":[]},"
                + "\"placements\":[{\"id\":5,\"position\":0},{\"id\":6,\"position\":9}]}";
        Intent intent = search("pizza").putExtra(SearchConstants.HEADER_KEY, "Pizza places")
                .putExtra(SearchConstants.TABLE_FINDER_KEY, new TableFinderData("2", "05/01/2019", "20:00", "8:00 PM"));
        SearchRestaurantListActivity activity = start(intent, 1);
        assertEquals("pizza", searches.get(0).queryParameter("q"));

        ExpandableListAdapter adapter = ((ExpandableListView) activity.findViewById(R.id.search_results_list))
                .getExpandableListAdapter();
        // 2 results, 1 ad and 1 placement give 4 groups.
        assertEquals(4, adapter.getGroupCount());
        assertTrue(adapter.getGroup(0) instanceof PlacementItem);
        assertEquals("A", ((SearchResultItem) adapter.getGroup(1)).getDetails().getName());
        assertTrue(adapter.getGroup(2) instanceof SearchAdItem);
        assertEquals("B", ((SearchResultItem) adapter.getGroup(3)).getDetails().getName());
        assertEquals(View.GONE, visibility(activity, R.id.search_progress));
        assertEquals(View.VISIBLE, visibility(activity, R.id.layout_container));
        assertEquals(View.GONE, visibility(activity, R.id.search_no_content));
        // The header extra becomes the screen title, and the query fills the search box.
        assertEquals("Pizza places", activity.getTitle().toString());
        assertEquals("pizza", ((SearchEditTextLayout) activity.findViewById(R.id.search_edit_text))
                .getEditText().getText().toString());
        TextView resultsTitle = activity.findViewById(R.id.search_results_title);
        assertEquals(View.VISIBLE, resultsTitle.getVisibility());
        assertEquals("2 places for pizza", resultsTitle.getText().toString());
        // The answer's message is shown as a toast, while its title goes into the results title
        // view.
        assertEquals("Showing places nearby", ShadowToast.getTextOfLatestToast());
        TextView bookingBar = activity.findViewById(R.id.search_booking_summary);
        assertEquals(View.VISIBLE, bookingBar.getVisibility());
        // The summary is built from the table finder's date, guest count and display time, with
        // "guests" plural for 2.
        assertEquals("Sat 5 Jan, 2 guests, 8:00 PM", bookingBar.getText().toString());

        // Group 1 is result A. Its request takes date, party size and time from the table finder
        // and country code 91 from the result, as a string.
        book(activity, 1);
        AddBookingRequest booking = startedBooking(activity);
        assertEquals("05/01/2019", booking.getDate());
        assertEquals("2", booking.getPartySize());
        assertEquals("20:00", booking.getTime());
        assertEquals(1, booking.getRestaurantId());
        assertEquals("91", booking.getCountryCode());
    }

    @Test
    public void theResultsMessageShowsOnceOverTwoPages() throws Exception {
        // has_more asks for a second page, and both pages carry the same message.
        results = "{\"message\":\"Showing results for pizza\",\"has_more\":true,\"results\":[{\"details\":{\"name\":\"A\"}}]}";
        SearchRestaurantListActivity activity = start(search("pizza"), 2);
        // The first page fills the screen short of its end: the next one loads.
        ExpandableListAdapter adapter = ((ExpandableListView) activity.findViewById(R.id.search_results_list))
                .getExpandableListAdapter();
        // Waits up to 500 rounds of 20 ms for the second page to add a row.
        for (int i = 0; i < 500 && adapter.getGroupCount() < 2; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // The second request asks for start=1, past the single result of the first page.
        assertEquals("1", searches.get(1).queryParameter("start"));
        assertTrue(adapter.getGroupCount() >= 2);
        // Two answers carried the message, but only one toast was shown.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void theMagicCellAndTheNativeAdGoAtTheirPositions() throws Exception {
        // A native ad at 0 and a magic cell at 1, with two results. This yields ad, A, magic cell,
        // B: four groups.
        results = "{\"results\":[{\"details\":{\"name\":\"A\"}},{\"details\":{\"name\":\"B\"}}],"
                + "\"magic_cell\":{\"position\":1,\"title\":\"Food festival\",\"subtitle\":\"This weekend\"},"
                + "\"native_ad\":{\"position\":0,\"ad_unit_id\":\"search-native\"}}";
        SearchRestaurantListActivity activity = start(search("pizza"), 1);
        ExpandableListView list = activity.findViewById(R.id.search_results_list);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        assertEquals(4, adapter.getGroupCount());
        assertTrue(adapter.getGroup(0) instanceof AdSnippetData);
        assertTrue(adapter.getGroup(2) instanceof MagicCellData);
        View cell = adapter.getGroupView(2, true, null, list);
        assertEquals(View.VISIBLE, cell.findViewById(R.id.magic_cell_view).getVisibility());
        assertEquals("Food festival", ((TextView) cell.findViewById(R.id.special_events_title)).getText().toString());
        // No ad network answers here: the ad unit is not filled and its row stays empty.
        View ad = adapter.getGroupView(0, true, null, list);
        // The ad row's data reports not loaded, and its container stays gone.
        assertFalse(((AdSnippetData) adapter.getGroup(0)).isAdLoaded());
        assertEquals(View.GONE, ad.findViewById(R.id.adview_container_search).getVisibility());

        // A position past the end leaves the row out.
        results = "{\"results\":[{\"details\":{\"name\":\"A\"}}],\"magic_cell\":{\"position\":2,\"title\":\"X\"}}";
        // The new intent sends the second search, so settle waits for a total of 2.
        controller.newIntent(search("pasta"));
        settle(2);
        // With one result, the magic cell at position 2 is dropped and only the result row stays.
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void theBookingRequestFollowsTheTappedRestaurantAndOneGuestIsSingular() throws Exception {
        results = TWO_RESULTS;
        SearchRestaurantListActivity activity = start(search("pizza").putExtra(SearchConstants.TABLE_FINDER_KEY,
                new TableFinderData("1", "06/01/2019", "13:00", "1:00 PM")), 1);
        // With neither title nor message in the answer, the title view stays hidden and no toast
        // appears.
        assertEquals(View.GONE, visibility(activity, R.id.search_results_title));
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        // A party size of 1 gives the singular "guest".
        assertEquals("Sun 6 Jan, 1 guest, 1:00 PM",
                ((TextView) activity.findViewById(R.id.search_booking_summary)).getText().toString());
        book(activity, 0);
        AddBookingRequest first = startedBooking(activity);
        book(activity, 1);
        AddBookingRequest second = startedBooking(activity);
        // Each booking request follows the row tapped: group 0 gives restaurant 1 and group 1
        // gives restaurant 2.
        assertEquals(1, first.getRestaurantId());
        assertEquals(2, second.getRestaurantId());
        // The second result has no country_isd_code, so its request carries "0".
        assertEquals("0", second.getCountryCode());
    }

    @Test
    public void errorsAndEmptyResultsShowTheNoContentViewWhoseRetrySearchesAgain() throws Exception {
        // null makes the server answer 500, giving the error state with the list, progress and
        // booking summary all hidden.
        results = null;
        SearchRestaurantListActivity activity = start(search("pizza"), 1);
        assertEquals(View.VISIBLE, visibility(activity, R.id.search_no_content));
        assertEquals(View.GONE, visibility(activity, R.id.search_results_list));
        assertEquals(View.GONE, visibility(activity, R.id.search_progress));
        assertEquals(View.GONE, visibility(activity, R.id.search_booking_summary));
        assertEquals("Something went wrong. Please try again.", noContentMessage(activity));

        results = "{\"results\":[]}";
        ((com.zomato.ui.android.EmptyStates.NoContentView) activity.findViewById(R.id.search_no_content))
                .getChildAt(1).performClick();
        settle(2);
        assertEquals(View.VISIBLE, visibility(activity, R.id.search_no_content));
        assertEquals(View.GONE, visibility(activity, R.id.search_results_list));
        // An empty result list shows a different message from the error case, still in the
        // no-content view.
        assertEquals("No results found", noContentMessage(activity));

        results = TWO_RESULTS;
        ((com.zomato.ui.android.EmptyStates.NoContentView) activity.findViewById(R.id.search_no_content))
                .getChildAt(1).performClick();
        // The third search returns two rows, so the no-content view hides and the list shows.
        settle(3);
        assertEquals(View.GONE, visibility(activity, R.id.search_no_content));
        assertEquals(View.VISIBLE, visibility(activity, R.id.search_results_list));
    }

    @Test
    public void whileLoadingTheProgressShowsAndTheRowsAreCleared() throws Exception {
        results = TWO_RESULTS;
        SearchRestaurantListActivity activity = start(search("pizza"), 1);
        // Set after the first search so only the second answer is slow. settle's 200 ms after the
        // request arrives ends well inside the 2 s delay, so the screen is still loading.
        delayMs = 2000;
        controller.newIntent(search("pasta"));
        settle(2);
        assertEquals(View.VISIBLE, visibility(activity, R.id.search_progress));
        // While the new search loads, the old rows are already gone.
        assertEquals(0, ((ExpandableListView) activity.findViewById(R.id.search_results_list))
                .getExpandableListAdapter().getGroupCount());
        assertEquals("pasta", searches.get(1).queryParameter("q"));
    }

    @Test
    public void aPlaceSuggestionSwitchesTheLocationBeforeSearching() throws Exception {
        results = TWO_RESULTS;
        // A subzone suggestion with query_id 51 and coordinates, passed in place of a text query.
        SearchSuggestionItem place = new Gson().fromJson("{\"type\":\"SUBZONE\",\"title\":\"Connaught Place\","
                + "\"query_id\":\"51\",\"query_type\":\"subzone\",\"latitude\":\"28.63\",\"longitude\":\"77.22\"}",
                SearchSuggestionItem.class);
        Bundle extras = new Bundle();
        extras.putSerializable(SearchConstants.SUGGESTION_KEY, place);
        SearchRestaurantListActivity activity = start(new Intent(RuntimeEnvironment.getApplication(),
                SearchRestaurantListActivity.class).putExtras(extras), 1);
        // The search is sent with entity_id 51, and the location is switched to that entity.
        assertEquals("51", searches.get(0).queryParameter("entity_id"));
        assertEquals(51, LocationKit.getEntityId());
        // For a place search the edit box is hidden, and the title view shows the place's name.
        assertEquals(View.GONE, visibility(activity, R.id.search_edit_text));
        assertEquals("Connaught Place", ((TextView) activity.findViewById(R.id.search_title)).getText().toString());
    }

    @Test
    public void backClosesAnOpenSearchFirst() throws Exception {
        SearchRestaurantListActivity activity = start(search("pizza"), 1);
        // openSearch shows the suggestion container. The first back press hides it without
        // finishing, and only the second finishes the activity.
        activity.openSearch();
        assertEquals(View.VISIBLE, visibility(activity, R.id.search_suggestion_container));
        activity.onBackPressed();
        assertEquals(View.GONE, visibility(activity, R.id.search_suggestion_container));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}

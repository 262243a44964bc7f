/*
 * Drives TabbedRestaurantActivity under Robolectric against a MockWebServer. setUp points
 * RetrofitHelper at the server, and the dispatcher answers each /restaurant request with the next
 * body queued in restaurantResponses. Every other request, such as tracking, is answered empty and
 * kept in tracked. Tests queue their bodies, open the activity for restaurant 42 and wait for the
 * fetch to settle. They then walk the fragment's RecyclerView through the row and position helpers
 * and tap views, checking the views or the next started intent.
 */
package com.application.zomato.newRestaurant.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.application.zomato.binding.FragmentRestaurantBinding;
import com.application.zomato.newRestaurant.view.fragment.MenuFragment;
import com.application.zomato.newRestaurant.view.fragment.RestaurantFragment;
import com.application.zomato.ordering.R;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.library.mediakit.reviews.display.view.ReviewsActivity;
import com.zomato.restaurantkit.databinding.ItemFunctionBookingBinding;
import com.zomato.restaurantkit.databinding.ItemPostCardBinding;
import com.zomato.restaurantkit.databinding.ItemPostWidgetBinding;
import com.zomato.restaurantkit.databinding.ItemResInfoBarBinding;
import com.zomato.restaurantkit.newRestaurant.view.RestaurantBaseFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class TabbedRestaurantActivityTest {
    /**
     * Started in setUp and shut down in tearDown, so each test gets its own server.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Bodies for successive /restaurant requests, consumed first in, first out. A null entry makes
     * that request fail with 500.
     */
    private final List<String> restaurantResponses = new ArrayList<>();
    /**
     * Requests to other paths, such as tracking events, kept in arrival order for tests to poll.
     */
    private final BlockingQueue<RecordedRequest> tracked = new LinkedBlockingQueue<>();

    /** A restaurant JSON from the test resources. */
    public static String json(String name) {
        // Fixtures live under /restaurant on the test classpath.
        InputStream in = TabbedRestaurantActivityTest.class.getResourceAsStream("/restaurant/" + name);
        // The \A delimiter matches only at the start of the input, so next returns the whole
        // stream as one token.
        return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
    }

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Any path not starting with /restaurant is recorded and gets an empty 200 reply.
                if (!request.getPath().startsWith("/restaurant")) {
                    tracked.add(request);
                    return new MockResponse();
                }
                // remove(0) throws on an empty list, so a test must queue one entry for every
                // restaurant fetch it causes, including retries and the reviews page.
                String body = restaurantResponses.remove(0);
                return body == null ? new MockResponse().setResponseCode(500) : new MockResponse().setBody(body);
            }
        });
        server.start();
        // Runs before any activity is built, so the activity's requests go to this server.
        RetrofitHelper.setBaseUrl(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static Intent restaurantIntent() {
        Bundle init = new Bundle();
        // Restaurant id 42 shows up again in the expected request path, the tracked event and the
        // links the tests check.
        init.putInt("res_id", 42);
        return new Intent(RuntimeEnvironment.getApplication(), TabbedRestaurantActivity.class).putExtra("Init", init);
    }

    private TabbedRestaurantActivity open() throws Exception {
        TabbedRestaurantActivity activity = Robolectric.buildActivity(TabbedRestaurantActivity.class, restaurantIntent()).setup().get();
        // The first request must be the restaurant fetch for id 42. takeRequest waits up to 5 s
        // for it.
        assertEquals("/restaurant?res_id=42", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        awaitResponse(page(activity));
        return activity;
    }

    private static RestaurantFragment page(TabbedRestaurantActivity activity) {
        // The restaurant page is the first fragment in the activity's fragment manager.
        return (RestaurantFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    private static void awaitResponse(RestaurantFragment fragment) throws Exception {
        // Polls at most 100 times with 20 ms sleeps, about 2 s, until the model reports loaded or
        // shows its no-content view. Sleeping gives the reply time to arrive, and idling runs what
        // was posted to the main looper meanwhile.
        for (int i = 0; i < 100 && !fragment.getViewModel().isLoaded() && !fragment.getViewModel().isNoContentVisible(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // One more idle runs the work posted by the last state change.
        ShadowLooper.idleMainLooper();
    }

    /** Lays the list out tall enough for every row, and gives the row's view. */
    static View row(RecyclerView list, int position) {
        // An exact size of 1080 by 40000 px is tall enough for every row to be laid out, so
        // findViewHolderForAdapterPosition finds a holder at any position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The position of the first row showing this text, or -1. */
    static int position(RecyclerView list, String text) {
        // Called only for its layout pass, so that every position has a holder below.
        row(list, 0);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            // FIND_VIEWS_WITH_TEXT matches case-insensitive substrings, so "See " finds both "See
            // all 3 posts" and "See Sunday brunch details".
            list.findViewHolderForAdapterPosition(i).itemView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return i;
            }
        }
        // -1 means no row in the adapter shows the text, which the tests use to prove a row is
        // gone.
        return -1;
    }

    /** The link reached the started intent, as its data or one of its extras. */
    private static void assertOpens(TabbedRestaurantActivity activity, String link) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The link counts as carried if it equals the data string or the String.valueOf form of
        // any extra, so extras that are not strings can match too.
        boolean carried = link.equals(intent.getDataString());
        for (String key : intent.getExtras() == null ? new java.util.HashSet<String>() : intent.getExtras().keySet()) {
            carried |= link.equals(String.valueOf(intent.getExtras().get(key)));
        }
        // The failure message is the intent itself, showing what was started instead.
        assertTrue(intent.toString(), carried);
    }

    /** The reviews page the intent starts, once its restaurant is loaded: the texts of each row. */
    public static List<String> reviewRows(Intent intent) throws Exception {
        ReviewsActivity page = Robolectric.buildActivity(ReviewsActivity.class, intent).setup().get();
        // The reviews list is the second child of the content view's first child.
        RecyclerView list = (RecyclerView) ((ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        // Waits up to 250 rounds of 20 ms, about 5 s, for the page's own restaurant fetch to fill
        // the list.
        for (int i = 0; i < 250 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            ViewGroup row = (ViewGroup) row(list, i);
            StringBuilder texts = new StringBuilder();
            for (int j = 0; j < row.getChildCount(); j++) {
                // Child texts are joined with single spaces and only the ends are trimmed, so an
                // empty child leaves a double space. Children 4.4, 5, 10, empty, 4, 5 give "4.4 5
                // 10  4 5".
                texts.append(text(row, j)).append(' ');
            }
            rows.add(texts.toString().trim());
        }
        return rows;
    }

    static String text(View view, int child) {
        // Casts the view to a ViewGroup and the child to a TextView, so both must hold.
        return ((TextView) ((ViewGroup) view).getChildAt(child)).getText().toString();
    }

    @Test
    public void pageShowsTheRestaurantFromTheServer() throws Exception {
        restaurantResponses.add(json("restaurant.json"));
        FragmentRestaurantBinding binding = DataBindingUtil.getBinding(page(open()).getView());

        assertEquals("Cafe Lota", text(binding.restaurantSnippet, 0));
        assertEquals(View.VISIBLE, binding.headerImage.getVisibility());
        assertEquals("2 photos", text(binding.restaurantPhotos.getRoot(), 0));
        assertEquals(View.VISIBLE, binding.videoContainer.getVisibility());
        // videoContainer is the page's RecyclerView. Row 0 is the header with name, cuisine line
        // and open status, and row 1 is the info bar with the review count.
        View header = row(binding.videoContainer, 0);
        assertEquals("Cafe Lota", text(header, 0));
        assertEquals("Cafe - North Indian, Cafe", text(header, 1));
        assertEquals("Open now", text(header, 2));
        assertEquals("12 reviews", text(row(binding.videoContainer, 1), 0));
    }

    @Test
    public void failedFetchShowsTheErrorAndRetryLoads() throws Exception {
        // The first fetch fails with 500, and the retry gets the real body.
        restaurantResponses.add(null);
        restaurantResponses.add(json("restaurant.json"));
        TabbedRestaurantActivity activity = open();
        FragmentRestaurantBinding binding = DataBindingUtil.getBinding(page(activity).getView());
        // The root's fourth child is the no-content view, with its text first and the retry button
        // second.
        View noContentView = ((ViewGroup) binding.getRoot()).getChildAt(3);

        assertEquals(View.VISIBLE, noContentView.getVisibility());
        assertEquals(View.GONE, binding.videoContainer.getVisibility());
        assertEquals("Something went wrong. Please try again.", text(noContentView, 0));
        View bookmark = ((ViewGroup) activity.findViewById(R.id.itemRootView)).getChildAt(0);
        // While the page shows the error, the bookmark item in the floating bar takes no taps.
        assertEquals(false, bookmark.isClickable());
        ((ViewGroup) noContentView).getChildAt(1).performClick();
        // Waits for the retry's request before polling for its result.
        server.takeRequest(5, TimeUnit.SECONDS);
        awaitResponse(page(activity));
        assertEquals(View.GONE, noContentView.getVisibility());
        assertEquals(View.VISIBLE, binding.videoContainer.getVisibility());
    }

    @Test
    public void menuTabOpensTheGalleryAndTracksTheMenu() throws Exception {
        restaurantResponses.add(json("restaurant.json"));
        TabbedRestaurantActivity activity = open();
        FragmentRestaurantBinding binding = DataBindingUtil.getBinding(page(activity).getView());
        ItemResInfoBarBinding infoBar = DataBindingUtil.getBinding(row(binding.videoContainer, 1));
        infoBar.menuText.performClick();
        // Idling commits the transaction that shows the menu fragment in the content container.
        ShadowLooper.idleMainLooper();

        MenuFragment menu = (MenuFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        RecyclerView menus = menu.getView().findViewById(R.id.restaurantRecyclerView);
        View food = row(menus, 0);
        assertEquals("Food", text(food, 0));
        ((ViewGroup) ((ViewGroup) food).getChildAt(1)).getChildAt(1).performClick();

        // The tap above hit the second child of the menu row's second child, the second menu,
        // which is why the gallery opens at position 1 with Dinner.
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(MenuGallery.class.getName(), gallery.getComponent().getClassName());
        assertArrayEquals(new String[]{"Lunch", "Dinner"}, gallery.getStringArrayExtra(RestaurantBaseFragment.KEY_NAMES));
        assertEquals(1, gallery.getIntExtra(RestaurantBaseFragment.KEY_POSITION, -1));
        // The tracking call goes to a path other than /restaurant, so the dispatcher put it in
        // tracked. poll waits up to 5 s for it.
        String event = tracked.poll(5, TimeUnit.SECONDS).getBody().readUtf8();
        // The event carries the menu name, the restaurant id 42 and the position 1 of the tap
        // above.
        assertTrue(event, event.contains("\"eventName\":\"menu_res\",\"value1\":\"Dinner\",\"value2\":\"42\",\"value3\":\"1\""));
    }

    @Test
    public void floatingBarShowsTheRestaurantsCountsAndTogglesBookmark() throws Exception {
        restaurantResponses.add(json("restaurant.json"));
        TabbedRestaurantActivity activity = open();
        ViewGroup items = activity.findViewById(R.id.itemRootView);
        View bookmark = items.getChildAt(0);
        // The floating bar holds seven items, and each item's tip shows its count.
        assertEquals(7, items.getChildCount());
        assertEquals("BOOKMARK", ((TextView) bookmark.findViewById(R.id.title)).getText().toString());
        assertEquals("5", ((TextView) bookmark.findViewById(R.id.tip)).getText().toString());
        // Large counts are shortened, as 1.2K shows, and item 2 shows no tip.
        assertEquals("1.2K", ((TextView) items.getChildAt(6).findViewById(R.id.tip)).getText().toString());
        assertEquals("12", ((TextView) items.getChildAt(4).findViewById(R.id.tip)).getText().toString());
        assertEquals(View.GONE, items.getChildAt(2).findViewById(R.id.tip).getVisibility());
        assertTrue(bookmark.isClickable());

        bookmark.performClick();
        // The tap disables the item at once, before the looper runs the toggle.
        assertEquals(false, bookmark.isClickable());
        ShadowLooper.idleMainLooper();
        // Once the looper idles, the title flips and the count goes from 5 to 6.
        assertEquals("BOOKMARKED", ((TextView) bookmark.findViewById(R.id.title)).getText().toString());
        assertEquals("6", ((TextView) bookmark.findViewById(R.id.tip)).getText().toString());
        // After one more second of looper time the item is tappable again, so a tap locks it for a
        // delay.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(bookmark.isClickable());
    }

    @Test
    public void itemTappedBeforeThePageLoadsStaysDisabledAfterTheTapDelay() throws Exception {
        restaurantResponses.add(null);
        // Stops short of visible, so the tap below lands before the page has loaded.
        ActivityController<TabbedRestaurantActivity> controller = Robolectric.buildActivity(TabbedRestaurantActivity.class,
                restaurantIntent()).create().start().postCreate(null).resume();
        View bookmark = ((ViewGroup) controller.get().findViewById(R.id.itemRootView)).getChildAt(0);
        assertTrue(bookmark.isClickable());
        bookmark.performClick();
        controller.visible();
        server.takeRequest(5, TimeUnit.SECONDS);
        awaitResponse(page(controller.get()));
        // The fetch failed, so the item stays disabled both now and after the one-second delay
        // that re-enables it after a normal tap.
        assertEquals(false, bookmark.isClickable());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(false, bookmark.isClickable());
    }

    @Test
    public void infoBarOpensReviewsTheMapAndTheDetails() throws Exception {
        restaurantResponses.add(json("restaurant.json"));
        TabbedRestaurantActivity activity = open();
        RecyclerView list = ((FragmentRestaurantBinding) DataBindingUtil.getBinding(page(activity).getView())).videoContainer;
        ItemResInfoBarBinding infoBar = DataBindingUtil.getBinding(row(list, 1));

        infoBar.reviewsText.performClick();
        Intent reviews = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReviewsActivity.class.getName(), reviews.getComponent().getClassName());
        // The reviews page fetches the restaurant again, so a second body is queued before it
        // loads.
        restaurantResponses.add(json("restaurant.json"));
        // Row texts as reviewRows joins them: a rating summary first, then one row per review.
        assertEquals(java.util.Arrays.asList("4.4 5 10  4 5", "Me 4.0 Good", "Asha 5.0 Lovely"), reviewRows(reviews));
        infoBar.mapText.performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The geo URI holds the coordinates, then a query of the same coordinates followed by the
        // name in brackets, encoded.
        assertEquals("geo:28.61,77.24?q=" + Uri.encode("28.61,77.24(Cafe Lota)"), map.getDataString());

        // Found before the tap, while the 40000 px layout still shows every row.
        int details = position(list, "Everything about this place");
        infoBar.moreInfoText.performClick();
        // A 1500 px viewport leaves the list room to scroll, so the first visible position shows
        // where the tap moved it. Calling row here would lay the list out at 40000 px again.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1500);
        assertEquals(details, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void postsSeeAllShowsTheRestAndPostActionsOpenTheirLinks() throws Exception {
        restaurantResponses.add(json("restaurant.json"));
        TabbedRestaurantActivity activity = open();
        RecyclerView list = ((FragmentRestaurantBinding) DataBindingUtil.getBinding(page(activity).getView())).videoContainer;
        // The button's position is kept, because the first post it reveals takes that place.
        int seeAll = position(list, "See all 3 posts");
        row(list, seeAll).performClick();

        // Once tapped, the button row is gone.
        assertEquals(-1, position(list, "See all 3 posts"));
        ItemPostCardBinding post = DataBindingUtil.getBinding(row(list, seeAll));
        assertEquals("New menu", post.titleText.getText().toString());
        post.primaryButton.performClick();
        // Each assertOpens consumes one started intent.
        assertOpens(activity, "exampleapp://order/42");
        ItemPostWidgetBinding event = DataBindingUtil.getBinding(row(list, position(list, "Music night")));
        event.titleText.performClick();
        assertOpens(activity, "exampleapp://event/7");
    }

    @Test
    public void seeAllShowsEachSectionsOtherItemsInPlace() throws Exception {
        restaurantResponses.add(json("restaurant.json"));
        RecyclerView list = ((FragmentRestaurantBinding) DataBindingUtil.getBinding(page(open()).getView())).videoContainer;
        String[][] sections = {{"See all 3 events", "Quiz"}, {"See all buffets", "Rs 900"},
                {"See Sunday brunch details", "Rs 1800 + tax"}};
        for (String[] section : sections) {
            // Each section holds back an item until its button is tapped. Afterwards the button
            // text is gone and the item sits at the button's old position, as with See all buffets
            // and Rs 900.
            int button = position(list, section[0]);
            assertEquals(-1, position(list, section[1]));
            row(list, button).performClick();
            assertEquals(-1, position(list, section[0]));
            assertEquals(button, position(list, section[1]));
        }
    }

    @Test
    public void shareSendsTheRestaurantsLinkAndTheReviewButtonKnowsTheUsersReview() throws Exception {
        restaurantResponses.add(json("restaurant.json"));
        TabbedRestaurantActivity activity = open();
        FragmentRestaurantBinding binding = DataBindingUtil.getBinding(page(activity).getView());
        binding.shareIcon.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The shared text is the restaurant's link on the server's host for id 42, wrapped in a
        // chooser.
        assertEquals("http://localhost/r/42", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        View review = ((ViewGroup) activity.findViewById(R.id.itemRootView)).getChildAt(4);
        // Child 4 of the floating bar is the review item, which reads EDIT REVIEW because this
        // restaurant's data includes the user's own review.
        assertEquals("EDIT REVIEW", ((TextView) review.findViewById(R.id.title)).getText().toString());
        review.performClick();
        assertEquals(ReviewsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bookingOutletWebsiteAndOfferRowsOpenTheirScreens() throws Exception {
        restaurantResponses.add(json("restaurant.json"));
        TabbedRestaurantActivity activity = open();
        RecyclerView list = ((FragmentRestaurantBinding) DataBindingUtil.getBinding(page(activity).getView())).videoContainer;
        ItemFunctionBookingBinding booking = DataBindingUtil.getBinding(row(list, position(list, "Parties")));
        booking.buttonText.performClick();
        assertOpens(activity, "exampleapp://booking/42");
        // The outlet row links to another restaurant, id 43.
        row(list, position(list, "Cafe Lota, Saket")).performClick();
        assertOpens(activity, "exampleapp://restaurant/43");
        row(list, position(list, "http://localhost/cafe")).performClick();
        assertOpens(activity, "http://localhost/cafe");
        // The Known for row has no link and starts nothing.
        row(list, position(list, "Known for")).performClick();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        row(list, position(list, "10% with HDFC")).performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(MenuGallery.class.getName(), gallery.getComponent().getClassName());
        // An offer opens the gallery with only its own name.
        assertArrayEquals(new String[]{"10% with HDFC"}, gallery.getStringArrayExtra(RestaurantBaseFragment.KEY_NAMES));
    }

    @Test
    public void restaurantWithoutImageOrSectionsKeepsItsNameClearAndHasNoDeadButtons() throws Exception {
        // plain.json has no header image and no expandable sections.
        restaurantResponses.add(json("plain.json"));
        TabbedRestaurantActivity activity = open();
        FragmentRestaurantBinding binding = DataBindingUtil.getBinding(page(activity).getView());
        ShadowLooper.idleMainLooper();

        assertEquals(View.GONE, binding.headerImage.getVisibility());
        int[] name = new int[2];
        int[] toolbar = new int[2];
        binding.restaurantSnippet.getLocationInWindow(name);
        binding.toolbar.getLocationInWindow(toolbar);
        // The toolbar's height must be positive, so an empty toolbar can't pass. The name's top
        // must lie at or below the toolbar's bottom.
        assertTrue(name[1] + " under " + toolbar[1], binding.toolbar.getHeight() > 0
                && name[1] >= toolbar[1] + binding.toolbar.getHeight());
        assertEquals(View.GONE, binding.shareIcon.getVisibility());
        // Since matching ignores case and finds substrings, this proves no row contains "see " or
        // "read all" anywhere.
        assertEquals(-1, position(binding.videoContainer, "See "));
        assertEquals(-1, position(binding.videoContainer, "Read all"));
        View review = ((ViewGroup) activity.findViewById(R.id.itemRootView)).getChildAt(4);
        // Without the user's review, the same item reads ADD REVIEW.
        assertEquals("ADD REVIEW", ((TextView) review.findViewById(R.id.title)).getText().toString());
    }
}

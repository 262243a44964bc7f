/*
 * Robolectric tests for the order-tracking screen CrystalV4Activity, which loads its content for a
 * tab id from /crystal/v4/<tab> on a MockWebServer started before each test and shut down after.
 * order() builds each reply from one JSON fixture with string replacements, so each test varies
 * only the fields it cares about. start() launches the screen, checks its first request and waits
 * until the loaded data is bound. Tests then check visibilities and texts, and use assertStarted
 * to check that each tap starts an intent with the expected action and URI. assertPosted checks
 * that answers are posted as form bodies and that the reply is bound again.
 */
package com.library.zomato.ordering.crystal.v4.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.library.zomato.ordering.databinding.ActivityCrystalV4Binding;
import com.library.zomato.ordering.databinding.CrystalV4CardsImageItemBinding;
import com.library.zomato.ordering.databinding.CrystalV4CardsItemBinding;
import com.zomato.commons.helpers.PreferencesManager;
import com.zomato.commons.network.retrofit.RetrofitHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.util.Collections;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class CrystalV4ActivityTest {

    /**
     * One server per test instance, started in setUp and shut down in tearDown.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // Must run before any screen is built, so the screen's requests reach the mock server.
        RetrofitHelper.setBaseUrl(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Public and static because CrystalV4ViewModelTest builds its replies here too. Arguments are
     * pairs of text to find and text to put in; an odd count makes replacements[i + 1] throw
     * ArrayIndexOutOfBoundsException.
     */
    public static String order(String... replacements) {
        // Read from the root of the test classpath; a missing file gives a null stream, and the
        // Scanner constructor then throws NullPointerException.
        InputStream in = CrystalV4ActivityTest.class.getResourceAsStream("/crystal/order.json");
        // The \A delimiter matches only at the start of input, so next() returns the whole file as
        // one token; an empty file throws NoSuchElementException.
        String json = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        for (int i = 0; i < replacements.length; i += 2) {
            // String.replace swaps every occurrence, and pairs apply in order, so a later pair
            // sees the earlier pairs' results. Renaming a key, such as "loyalty_details" to
            // "unused", leaves the screen without that section.
            json = json.replace(replacements[i], replacements[i + 1]);
        }
        return json;
    }

    /** Starts the screen for tab 42 and waits until the server's answer is bound. */
    private CrystalV4Activity start(int tabId) throws Exception {
        // The tab id travels in the TAB_ID extra and decides the request path checked below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CrystalV4Activity.class)
                .putExtra(CrystalV4Activity.TAB_ID, tabId);
        // setup() runs the lifecycle up to resumed, and the load request goes out during it.
        CrystalV4Activity activity = Robolectric.buildActivity(CrystalV4Activity.class, intent).setup().get();
        // Waits up to 5 s; if no request arrives, takeRequest returns null and getPath throws
        // NullPointerException instead of failing the assert.
        assertEquals("/crystal/v4/" + tabId, server.takeRequest(5, TimeUnit.SECONDS).getPath());
        // Loops while the loading state is 1, for up to 250 passes of 20 ms (about 5 s), running
        // the main looper each time so the reply can be applied. After that it goes on regardless,
        // and the test's assertions decide.
        for (int i = 0; i < 250 && activity.viewModel.getLoadingState().getValue() == 1; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Flushes pending data-binding updates, so the views show the loaded order before the test
        // reads them.
        activity.binding.executePendingBindings();
        return activity;
    }

    @Test
    public void trackingScreenShowsTheOrderFromTheServer() throws Exception {
        // Renaming loyalty_details hides the loyalty section, which is checked below.
        server.enqueue(new MockResponse().setBody(order("\"loyalty_details\"", "\"unused\"")));
        ActivityCrystalV4Binding b = start(42).binding;

        assertEquals(View.GONE, b.progressBarParent.getVisibility());
        assertEquals(View.GONE, b.noContentView.getVisibility());
        assertEquals(View.VISIBLE, b.heading.getRoot().getVisibility());
        assertEquals("Pizza Den", b.heading.title.getText().toString());
        assertEquals("View order summary", b.heading.subtitle.getText().toString());
        assertEquals("Rider is on the way", b.timeline.getItem().title.getText().toString());
        assertEquals(View.VISIBLE, b.riderTip.getVisibility());
        assertEquals("Rs 10", ((TextView) b.riderTip.getAmounts().getChildAt(0)).getText().toString());
        assertEquals(View.GONE, b.loyaltyDetails.getRoot().getVisibility());
        assertEquals(View.VISIBLE, b.riderDetails.getRoot().getVisibility());
        assertEquals("Ravi", b.riderDetails.title.getText().toString());
        // With this fixture the map shows and the static image stays hidden;
        // imageMapAndSeparatorFollowTheOrderKind flips that.
        assertEquals(View.VISIBLE, b.mapFragmentContainer.getVisibility());
        assertEquals(View.GONE, b.imageView2.getVisibility());
        assertEquals("Directions", b.mapFragmentContainer.getDirectionsButton().getText().toString());
        assertEquals("Pizza Den", b.mapFragmentContainer.getRestaurant().getName());
        // The fixture gives the map's path three points.
        assertEquals(3, b.mapFragmentContainer.getPath().getPoints().size());
        assertEquals(1, b.similarRestaurants.recyclerView.getAdapter().getItemCount());
        assertEquals(1, b.cardsContainer.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, b.phaseout.getRoot().getVisibility());
        assertEquals("Get the app", b.phaseout.switchBtnText.getText().toString());
    }

    /**
     * getNextStartedActivity pops one intent from the shadow's queue, so calls must follow the
     * order of the taps. If no activity was started it returns null, and the next line throws
     * NullPointerException.
     */
    private static void assertStarted(ShadowActivity activity, String action, String uri) {
        Intent intent = activity.getNextStartedActivity();
        assertEquals(action, intent.getAction());
        assertEquals(uri, intent.getDataString());
    }

    /** Waits for the server's answer to a tap, then for the screen to bind it. */
    private void assertPosted(CrystalV4Activity activity, String path, String body) throws Exception {
        // Waits up to 5 s for the request the tap caused; requests come back in the order they
        // arrived.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals(path, request.getPath());
        // Answers go out as form bodies such as value=1; a reload carries an empty body.
        assertEquals(body, request.getBody().readUtf8());
        // There is no state to poll here, so it always waits 25 passes of 20 ms (about 0.5 s)
        // while running the main looper.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        activity.binding.executePendingBindings();
    }

    @Test
    public void eachTapReachesItsCallback() throws Exception {
        // Three pairs. The first adds a button to the heading's subtitle object; the other two
        // append a second card, with only an image and deeplink c2, after card c1.
        server.enqueue(new MockResponse().setBody(order("\"subtitle2\": \"Order #42\"",
                "\"subtitle2\": \"Order #42\", \"button\": {\"title\": \"Details\"}", "\"app://offers/c1\"}]",
                "\"app://offers/c1\"}, {\"image_url\": \"http://localhost/c2.png\", \"deeplink\": \"app://offers/c2\"}]")));
        CrystalV4Activity activity = start(43);
        ActivityCrystalV4Binding b = activity.binding;
        ShadowActivity shadow = shadowOf(activity);

        // Each tap is followed at once by its check, because assertStarted consumes intents in
        // order.
        b.heading.callButton.performClick();
        assertStarted(shadow, Intent.ACTION_DIAL, "tel:+911140001111");
        b.heading.subtitle.performClick();
        // The subtitle and the timeline's tip button open the same order-summary link, and the
        // takeaway tip button opens the same geo: link as the directions button.
        assertStarted(shadow, Intent.ACTION_VIEW, "app://order/42/summary");
        b.timeline.getItem().giveRiderTipButton.performClick();
        assertStarted(shadow, Intent.ACTION_VIEW, "app://order/42/summary");
        b.riderDetails.callButton.performClick();
        assertStarted(shadow, Intent.ACTION_DIAL, "tel:+919800000001");
        b.takeawayDetails.riderCallButton.performClick();
        assertStarted(shadow, Intent.ACTION_DIAL, "tel:+911140002222");
        b.takeawayDetails.giveRiderTipButton.performClick();
        assertStarted(shadow, Intent.ACTION_VIEW, "geo:28.63,77.22?q=28.63,77.22(Pizza%20Den)");
        b.mapFragmentContainer.getDirectionsButton().performClick();
        assertStarted(shadow, Intent.ACTION_VIEW, "geo:28.63,77.22?q=28.63,77.22(Pizza%20Den)");
        b.loyaltyDetails.giveRiderTipButton.performClick();
        assertStarted(shadow, Intent.ACTION_VIEW, "app://points");
        b.chatDetails.getRoot().performClick();
        assertStarted(shadow, Intent.ACTION_VIEW, "app://chat?order=42");
        b.appRatingDetails.textButton.performClick();
        assertStarted(shadow, Intent.ACTION_VIEW, "market://details?id=com.application.zomato.ordering");
        b.riderTip.getAmounts().getChildAt(1).performClick();
        assertStarted(shadow, Intent.ACTION_VIEW, "app://tip?order=42&amount=20");
        b.phaseout.btnSwitchNow.performClick();
        assertStarted(shadow, Intent.ACTION_VIEW, "market://details?id=com.example.neworders");
        b.similarRestaurants.recyclerView.getChildAt(0).performClick();
        // Similar-restaurant tiles pass their link in a "uri" string extra instead of the intent's
        // data.
        assertEquals("exampleapp://restaurant/5", shadow.getNextStartedActivity().getStringExtra("uri"));
        View card = b.cardsContainer.recyclerView.getChildAt(0);
        // DataBindingUtil.getBinding returns the binding attached to the card's root view, giving
        // typed access to its button and tc views.
        CrystalV4CardsItemBinding cardBinding = android.databinding.DataBindingUtil.getBinding(card);
        cardBinding.button.performClick();
        assertStarted(shadow, Intent.ACTION_VIEW, "app://offers/c1");
        cardBinding.tc.performClick();
        assertStarted(shadow, Intent.ACTION_VIEW, "app://offers/c1/tc");
        // The second card is an image card, and its first child carries the tap.
        CrystalV4CardsImageItemBinding imageCard = android.databinding.DataBindingUtil.getBinding(b.cardsContainer.recyclerView.getChildAt(1));
        ((ViewGroup) imageCard.getRoot()).getChildAt(0).performClick();
        assertStarted(shadow, Intent.ACTION_VIEW, "app://offers/c2");

        // Closing the popup hides it and stores this tab's id, "43", in the key_phaseout_popup
        // string set.
        b.phaseout.imageButton.performClick();
        b.executePendingBindings();
        assertEquals(View.GONE, b.phaseout.getRoot().getVisibility());
        assertEquals(Collections.singleton("43"), PreferencesManager.getStringSet("key_phaseout_popup", null));
    }

    @Test
    public void directionsWithNoMapAppOpenNothing() throws Exception {
        server.enqueue(new MockResponse().setBody(order()));
        CrystalV4Activity activity = start(52);
        // checkActivities(true) makes startActivity throw ActivityNotFoundException when nothing
        // resolves the intent, and no map app is registered here. The tap must end with no started
        // activity and nothing thrown out of performClick.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.binding.mapFragmentContainer.getDirectionsButton().performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void answersAreSentToTheServer() throws Exception {
        server.enqueue(new MockResponse().setBody(order()));
        CrystalV4Activity activity = start(44);
        ActivityCrystalV4Binding b = activity.binding;

        // The first "delivered" answer gets a 500, after which the question stays up and its
        // control is enabled again.
        server.enqueue(new MockResponse().setResponseCode(500));
        b.askIfDelivered.rowControl.performClick();
        assertPosted(activity, "/crystal/v4/44/order_delivered", "value=1");
        assertEquals(View.VISIBLE, b.askIfDelivered.getRoot().getVisibility());
        assertTrue(b.askIfDelivered.rowControl.isEnabled());

        // The second reply drops ask_if_delivered. The control is checked between the tap and the
        // reply, so it must be disabled while the request is in flight.
        server.enqueue(new MockResponse().setBody(order("\"ask_if_delivered\"", "\"unused\"")));
        b.askIfDelivered.rowControl.performClick();
        b.executePendingBindings();
        assertTrue(!b.askIfDelivered.rowControl.isEnabled());
        assertPosted(activity, "/crystal/v4/44/order_delivered", "value=1");
        assertEquals(View.GONE, b.askIfDelivered.getRoot().getVisibility());

        server.enqueue(new MockResponse().setBody(order("\"rating\": 0}", "\"rating\": 4}")));
        ((ViewGroup) b.foodRating.rating).getChildAt(3).performClick();
        assertPosted(activity, "/crystal/v4/44/food_rating", "value=4");
        assertTrue(b.foodRating.rating.getChildAt(3).isSelected());

        server.enqueue(new MockResponse().setBody(order()));
        b.riderRating.rating.getChildAt(4).performClick();
        assertPosted(activity, "/crystal/v4/44/driver_rating", "value=5");

        // Every "unscratched" in the fixture becomes "scratched" in this reply.
        server.enqueue(new MockResponse().setBody(order("unscratched", "scratched")));
        View scratch = b.scratchCard.scratchView;
        // Eight move events on a 4 by 2 grid. i % 4 * 2 + 1 gives 1, 3, 5, 7 and i / 4 * 2 + 1
        // gives 1 then 3, so x runs over 1/8, 3/8, 5/8 and 7/8 of the width, and y is 1/8 of the
        // height for i below 4 and 3/8 from then on. For example, i = 5 lands at 3/8 across and
        // 3/8 down.
        for (int i = 0; i < 8; i++) {
            float x = scratch.getWidth() * (i % 4 * 2 + 1) / 8f;
            float y = scratch.getHeight() * (i / 4 * 2 + 1) / 8f;
            // Only ACTION_MOVE events are sent, all with down time 0 and no meta state.
            scratch.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The scratching posts card_scratched once, and the reply hides the scratch layer and
        // shows the code view.
        assertPosted(activity, "/crystal/v4/44/card_scratched", "value=1");
        assertEquals(View.GONE, b.scratchCard.scratchView.getVisibility());
        assertEquals(View.VISIBLE, b.scratchCard.avFromCode.getVisibility());
    }

    @Test
    public void failedLoadShowsNoContentAndRetryReloads() throws Exception {
        // A 500 on the first load leaves the no-content view up, with its text in child 0 and its
        // retry control in child 1.
        server.enqueue(new MockResponse().setResponseCode(500));
        CrystalV4Activity activity = start(45);
        ActivityCrystalV4Binding b = activity.binding;
        assertEquals(View.VISIBLE, b.noContentView.getVisibility());
        assertEquals(View.GONE, b.heading.getRoot().getVisibility());
        assertEquals(View.GONE, b.progressBarParent.getVisibility());
        assertEquals(activity.getString(com.application.zomato.ordering.R.string.uikit_no_content),
                ((TextView) b.noContentView.getChildAt(0)).getText().toString());

        server.enqueue(new MockResponse().setBody(order()));
        b.noContentView.getChildAt(1).performClick();
        // The retry reloads the same tab with a request that has an empty body.
        assertPosted(activity, "/crystal/v4/45", "");
        assertEquals(View.GONE, b.noContentView.getVisibility());
        assertEquals(View.VISIBLE, b.heading.getRoot().getVisibility());
    }

    @Test
    public void imageMapAndSeparatorFollowTheOrderKind() throws Exception {
        // With logistics off, the screen shows the static image, no map and no separator.
        server.enqueue(new MockResponse().setBody(order("\"logistics\": true", "\"logistics\": false")));
        ActivityCrystalV4Binding b = start(46).binding;
        assertEquals(View.VISIBLE, b.imageView2.getVisibility());
        assertEquals(View.GONE, b.mapFragmentContainer.getVisibility());
        assertEquals(View.GONE, b.imageMapSeparator.getVisibility());

        // The second pair inserts open_summary_details with should_open true where the fixture has
        // "}\n}". The screen then opens the order summary by itself once loaded, which is checked
        // before any tap.
        server.enqueue(new MockResponse().setBody(order("\"should_show_map\": true", "\"should_show_map\": false",
                "}\n}", "}, \"open_summary_details\": {\"should_open\": true}}")));
        CrystalV4Activity activity = start(47);
        b = activity.binding;
        assertStarted(shadowOf(activity), Intent.ACTION_VIEW, "app://order/42/summary");
        assertEquals(View.GONE, b.imageView2.getVisibility());
        assertEquals(View.GONE, b.mapFragmentContainer.getVisibility());
        assertEquals(View.VISIBLE, b.imageMapSeparator.getVisibility());

        // Changing the timeline icon and dropping tip_details hides the separator, the tip section
        // and the tip separator, while showing the dot icon.
        server.enqueue(new MockResponse().setBody(order("\"icon\": 1", "\"icon\": 2", "\"tip_details\"", "\"unused\"")));
        b = start(48).binding;
        assertEquals(View.GONE, b.imageMapSeparator.getVisibility());
        assertEquals(View.VISIBLE, b.timeline.getItem().dotIcon.getVisibility());
        assertEquals(View.GONE, b.riderTip.getVisibility());
        assertEquals(View.GONE, b.tipSeparator.getVisibility());

        // shrink_map makes the map's layout height equal the view model's image height.
        server.enqueue(new MockResponse().setBody(order("\"logistics\": true", "\"logistics\": true, \"shrink_map\": true")));
        activity = start(51);
        assertEquals(activity.viewModel.getImageHeight(), activity.binding.mapFragmentContainer.getLayoutParams().height);
    }

    @Test
    public void dismissedPopupStaysHiddenAndBothListsAreDecorated() throws Exception {
        // Storing tab 49 as dismissed before the screen starts keeps the popup hidden from the
        // first bind.
        PreferencesManager.putStringSet("key_phaseout_popup", Collections.singleton("49"));
        server.enqueue(new MockResponse().setBody(order("\"order_status_details\"", "\"unused\"")));
        ActivityCrystalV4Binding b = start(49).binding;
        assertEquals(View.GONE, b.phaseout.getRoot().getVisibility());
        assertEquals(View.GONE, b.timeline.getVisibility());
        // Each list gets exactly one item decoration.
        assertEquals(1, b.cardsContainer.recyclerView.getItemDecorationCount());
        assertEquals(1, b.similarRestaurants.recyclerView.getItemDecorationCount());
    }
}

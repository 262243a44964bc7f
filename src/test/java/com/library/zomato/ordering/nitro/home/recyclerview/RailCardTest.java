/*
 * Opens the order activity against a MockWebServer whose single order response carries one
 * similar-restaurant rail. It then checks how the first rail card is laid out and where tapping it
 * leads. setUp points RetrofitHelper at the server before any activity starts. start enqueues the
 * response, launches the activity with a tab id and waits for the request. It then polls until
 * loading ends and flushes the bindings. Card children are reached by index, so the assertions
 * depend on the layout's child order.
 */
package com.library.zomato.ordering.nitro.home.recyclerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.application.zomato.activities.DeepLinkRouter;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.crystal.v4.view.CrystalV4Activity;
import com.library.zomato.ordering.crystal.v4.view.CrystalV4ActivityTest;
import com.library.zomato.ordering.databinding.ItemPrevOrderedResBinding;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.commons.network.retrofit.RetrofitHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The rail cards of the order-tracking screen's similar restaurants, each a RailsCardVM. */
@RunWith(RobolectricTestRunner.class)
public class RailCardTest {
    /**
     * A fresh server per test, shut down in tearDown.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // Must run before the activity is built, so that its request goes to the mock server.
        RetrofitHelper.setBaseUrl(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private CrystalV4Activity start(String rail) throws Exception {
        // Only one response is queued, so the activity is expected to make a single order request;
        // the rail JSON is spliced into the order body that the shared helper builds.
        server.enqueue(new MockResponse().setBody(CrystalV4ActivityTest.order(
                "\"heading_text\": \"Burger Barn\"", rail)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CrystalV4Activity.class)
                .putExtra(CrystalV4Activity.TAB_ID, 7);
        CrystalV4Activity activity = Robolectric.buildActivity(CrystalV4Activity.class, intent).setup().get();
        // Waits up to five seconds for the request; a null result is ignored, and the polling
        // below still bounds the wait.
        server.takeRequest(5, TimeUnit.SECONDS);
        // Polls for at most 250 rounds of 20 ms, about five seconds, while the loading state stays
        // 1. Each round idles the main looper so that posted results reach the view model.
        for (int i = 0; i < 250 && activity.viewModel.getLoadingState().getValue() == 1; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Flushes pending data binding so the card views hold their bound values before the caller
        // reads them.
        activity.binding.executePendingBindings();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void railCardShowsTheRestaurantAndOpensIt() throws Exception {
        // A rail with every optional field set, so each optional view is expected to be visible.
        CrystalV4Activity activity = start("\"heading_text\": \"Burger Barn\", \"description_text\": \"Burgers, Fast Food\", "
                + "\"rating\": {\"rating\": \"4.1\", \"color\": \"#3F7E00\"}, \"salt_promo_text\": \"50% OFF\", "
                + "\"delivery_time_text\": \"30 mins\", \"exclusive_text\": \"Only here\", \"highlight_text\": \"New\", "
                + "\"runner_object\": {\"title\": {\"text\": \"Tracked\", \"color\": \"#FF0000\"}}");
        View card = activity.binding.similarRestaurants.recyclerView.getChildAt(0);
        ItemPrevOrderedResBinding binding = DataBindingUtil.getBinding(card);
        // The card's first child holds the image block, the name row and the description, in that
        // order.
        ViewGroup info = (ViewGroup) ((ViewGroup) card).getChildAt(0);
        ViewGroup image = (ViewGroup) info.getChildAt(0);
        ViewGroup nameRow = (ViewGroup) info.getChildAt(1);

        assertEquals("Burger Barn", text(nameRow.getChildAt(0)));
        assertEquals("4.1", text(nameRow.getChildAt(1)));
        assertEquals("Burgers, Fast Food", text(info.getChildAt(2)));
        assertEquals("Only here", text(image.getChildAt(2)));
        assertEquals(View.VISIBLE, image.getChildAt(2).getVisibility());
        assertEquals("New", text(image.getChildAt(3)));
        assertEquals(View.VISIBLE, binding.bottomPromoLayout.getVisibility());
        assertEquals("50% OFF", binding.bottomLeftText.getText().toString());
        assertTrue(binding.bottomRightText.getText().toString().endsWith(" 30 mins"));
        assertTrue(binding.itemOrderTrack.getText().toString().endsWith(" Tracked"));
        // The card's width and image height are expected to come from the rail card dimensions.
        assertEquals(ResourceUtils.getDimensionPixelOffset(R.dimen.rails_card_width), info.getLayoutParams().width);
        assertEquals(ResourceUtils.getDimensionPixelOffset(R.dimen.rails_card_image_height), image.getLayoutParams().height);

        // The tap is expected to start DeepLinkRouter with the restaurant's uri as an extra.
        card.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeepLinkRouter.class.getName(), started.getComponent().getClassName());
        assertEquals("exampleapp://restaurant/5", started.getStringExtra("uri"));
    }

    @Test
    public void cardWithoutRatingTagsOrOffersHidesThem() throws Exception {
        // Only a heading is given, so the rating, both image tags and the promo area are expected
        // to be gone.
        CrystalV4Activity activity = start("\"heading_text\": \"Plain Cafe\"");
        ViewGroup card = (ViewGroup) activity.binding.similarRestaurants.recyclerView.getChildAt(0);
        ItemPrevOrderedResBinding binding = DataBindingUtil.getBinding(card);
        ViewGroup info = (ViewGroup) card.getChildAt(0);
        ViewGroup image = (ViewGroup) info.getChildAt(0);
        assertEquals("Plain Cafe", text(((ViewGroup) info.getChildAt(1)).getChildAt(0)));
        assertEquals(View.GONE, ((ViewGroup) info.getChildAt(1)).getChildAt(1).getVisibility());
        assertEquals(View.GONE, image.getChildAt(2).getVisibility());
        assertEquals(View.GONE, image.getChildAt(3).getVisibility());
        assertEquals(View.GONE, binding.bottomPromoLayout.getVisibility());
    }
}

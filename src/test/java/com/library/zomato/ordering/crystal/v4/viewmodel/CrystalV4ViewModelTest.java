/*
 * Robolectric tests for CrystalV4ViewModel, the state behind the order-tracking screen; its
 * requests go to a MockWebServer, and replies are built by CrystalV4ActivityTest.order(). create()
 * builds a view model for a tab id through its Factory, with a deeplink callback that records each
 * call into deeplinks. answered() takes the next request, then runs the main looper for about 0.5
 * s so the reply is applied. Tests check loading states, per-tab popup dismissal kept in
 * preferences, rating posts, which adapter taps reach the callback, and polling.
 */
package com.library.zomato.ordering.crystal.v4.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.library.zomato.ordering.crystal.v4.view.CrystalV4ActivityTest;
import android.widget.FrameLayout;
import com.google.gson.Gson;
import com.library.zomato.ordering.crystal.data.CardOfferData;
import com.library.zomato.ordering.crystal.v4.recyclerview.CardsAdapter;
import com.library.zomato.ordering.databinding.CrystalV4CardsItemBinding;

import com.library.zomato.ordering.data.rail.Rail;
import com.library.zomato.ordering.nitro.home.recyclerview.JokerRestaurantsAdapter;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.RailNewData;
import com.zomato.commons.helpers.PreferencesManager;
import com.zomato.commons.network.retrofit.RetrofitHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class CrystalV4ViewModelTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * Each entry is deeplink + "|" + uniqueId; an empty id leaves nothing after the bar, while a
     * null one would print null.
     */
    private final List<String> deeplinks = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server.start();
        RetrofitHelper.setBaseUrl(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private CrystalV4ViewModel create(int tabId) {
        // The callback is a Kotlin function returning Unit, so from Java it must return
        // Unit.INSTANCE.
        return new CrystalV4ViewModel.Factory(RuntimeEnvironment.getApplication(), tabId, (deeplink, uniqueId) -> {
            deeplinks.add(deeplink + "|" + uniqueId);
            return Unit.INSTANCE;
        }).create(CrystalV4ViewModel.class);
    }

    /**
     * Waits up to 5 s for the next request, returning null if none came, then always idles 25
     * passes of 20 ms.
     */
    private RecordedRequest answered(CrystalV4ViewModel viewModel) throws Exception {
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return request;
    }

    @Test
    public void viewModelLoadsItsTabFromTheServer() throws Exception {
        server.enqueue(new MockResponse().setBody(CrystalV4ActivityTest.order()));
        CrystalV4ViewModel viewModel = create(7);
        // Creating the view model starts its load at once: before any reply, the state is loading
        // and resId is still 0.
        assertEquals(CrystalV4ViewModel.STATE_LOADING, (int) viewModel.getLoadingState().getValue());
        assertEquals(0, viewModel.getResId());

        assertEquals("/crystal/v4/7", answered(viewModel).getPath());
        assertEquals(CrystalV4ViewModel.STATE_LOADED, (int) viewModel.getLoadingState().getValue());
        assertEquals("Pizza Den", viewModel.orderDetailsObservable.getValue().getTitle());
        // resId now comes from the loaded order, which is 311 in the fixture.
        assertEquals(311, viewModel.getResId());
        assertEquals("Burger Barn", viewModel.similarRestaurantsDetails.getValue().getRailsRestaurants().get(0).getResName());
    }

    @Test
    public void failedLoadIsReportedWithItsNoContentType() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(503));
        CrystalV4ViewModel viewModel = create(8);
        answered(viewModel);
        assertEquals(CrystalV4ViewModel.STATE_FAILED, (int) viewModel.getLoadingState().getValue());
        // A failed load sets no-content type 1.
        assertEquals(1, (int) viewModel.getNoContentViewType().getValue());

        server.enqueue(new MockResponse().setBody(CrystalV4ActivityTest.order()));
        // refreshData(9) fetches tab 9 but leaves getTabID at 8; the argument only picks which tab
        // is requested.
        viewModel.refreshData(9);
        assertEquals(CrystalV4ViewModel.STATE_LOADING, (int) viewModel.getLoadingState().getValue());
        assertEquals("/crystal/v4/9", answered(viewModel).getPath());
        assertEquals(8, viewModel.getTabID());
    }

    @Test
    public void dismissedPopupIsRememberedPerTab() {
        // One empty-object reply for each of the three view models created below, since each
        // create() loads once.
        server.enqueue(new MockResponse().setBody("{}"));
        server.enqueue(new MockResponse().setBody("{}"));
        server.enqueue(new MockResponse().setBody("{}"));
        // The set holds dismissed tab ids as strings; "10" makes a view model for tab 10 start
        // dismissed.
        PreferencesManager.putStringSet("key_phaseout_popup", Collections.singleton("10"));
        assertTrue(create(10).getPopupDismissedByUser().getValue());

        CrystalV4ViewModel viewModel = create(11);
        assertFalse(viewModel.getPopupDismissedByUser().getValue());
        // Adds "11" to the stored set, which a new view model for tab 11 then reads; the set then
        // holds "10" and "11", hence size 2.
        viewModel.setDismissedPhaseoutPopup();
        assertTrue(viewModel.getPopupDismissedByUser().getValue());
        assertTrue(create(11).getPopupDismissedByUser().getValue());
        assertEquals(2, PreferencesManager.getStringSet("key_phaseout_popup", null).size());
    }

    @Test
    public void ratingsAreSentForTheViewModelsTab() throws Exception {
        server.enqueue(new MockResponse().setBody(CrystalV4ActivityTest.order()));
        CrystalV4ViewModel viewModel = create(12);
        answered(viewModel);

        // The reply carries rating 3, which the view model parses back into the delivery rating.
        server.enqueue(new MockResponse().setBody(CrystalV4ActivityTest.order("\"rating\": 0}", "\"rating\": 3}")));
        viewModel.rateDriver(3);
        RecordedRequest request = answered(viewModel);
        assertEquals("/crystal/v4/12/driver_rating", request.getPath());
        assertEquals("value=3", request.getBody().readUtf8());
        assertEquals(3, (int) viewModel.deliveryRatingDetailsObservable.getValue().getRating());

        // A 500 on an answer leaves the loading state at loaded, unlike a failed page load.
        server.enqueue(new MockResponse().setResponseCode(500));
        viewModel.rateFood(2);
        request = answered(viewModel);
        assertEquals("/crystal/v4/12/food_rating", request.getPath());
        assertEquals("value=2", request.getBody().readUtf8());
        assertEquals(CrystalV4ViewModel.STATE_LOADED, (int) viewModel.getLoadingState().getValue());
    }

    @Test
    public void railTileWithoutDeeplinkIsIgnored() {
        server.enqueue(new MockResponse().setBody("{}"));
        CrystalV4ViewModel viewModel = create(13);
        Rail linked = new Rail();
        linked.deeplink = "app://restaurant/9";
        ArrayList<RailNewData> rails = new ArrayList<>();
        // Position 0 has a Rail with no deeplink, and position 1 has the linked one.
        rails.add(new RailNewData(new Rail(), 0));
        rails.add(new RailNewData(linked, 1));
        JokerRestaurantsAdapter adapter = viewModel.getSimilarRestaurantsAdapter();
        adapter.setList(rails);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Holders are created on a throwaway FrameLayout and bound directly, with no
            // RecyclerView. Tapping both reaches the callback only for the linked tile, with an
            // empty unique id.
            JokerRestaurantsAdapter.TileViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
            adapter.onBindViewHolder(holder, i);
            holder.itemView.performClick();
        }
        assertEquals(Collections.singletonList("app://restaurant/9|"), deeplinks);
    }

    @Test
    public void cardTapsOpenOnlyTheLinksTheCardHas() {
        server.enqueue(new MockResponse().setBody("{}"));
        CrystalV4ViewModel viewModel = create(15);
        ArrayList<CardOfferData> cards = new ArrayList<>();
        // Card u1 has neither deeplink nor tc_deeplink; u2 has both.
        cards.add(new Gson().fromJson("{\"unique_id\":\"u1\",\"title\":\"20% off\",\"tc\":\"T&C apply\"}", CardOfferData.class));
        cards.add(new Gson().fromJson("{\"unique_id\":\"u2\",\"title\":\"Free dessert\",\"tc\":\"T&C apply\","
                + "\"deeplink\":\"app://offer/2\",\"tc_deeplink\":\"app://terms/2\"}", CardOfferData.class));
        CardsAdapter adapter = viewModel.getCardsAdapter();
        adapter.setList(cards);
        // Each card gets its terms tap, then its button tap. The terms link comes with an empty id
        // and the button link with the card's unique_id, while u1 adds nothing.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            CardsAdapter.CardViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
            adapter.onBindViewHolder(holder, i);
            ((CrystalV4CardsItemBinding) holder.getBinding()).tc.performClick();
            ((CrystalV4CardsItemBinding) holder.getBinding()).button.performClick();
        }
        assertEquals(Arrays.asList("app://terms/2|", "app://offer/2|u2"), deeplinks);
    }

    @Test
    public void serverPollIntervalRefetchesUntilStopped() throws Exception {
        // Both replies ask for a 30-second poll: one for the first load, one for the refetch.
        server.enqueue(new MockResponse().setBody("{\"poll_interval\": 30}"));
        server.enqueue(new MockResponse().setBody("{\"poll_interval\": 30}"));
        CrystalV4ViewModel viewModel = create(14);
        answered(viewModel);
        // Advances the main looper's clock by 30 s, so the scheduled refetch runs.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals("/crystal/v4/14", answered(viewModel).getPath());

        // After stopPolling, another 30 s passes with no request, and takeRequest returns null
        // after 200 ms.
        viewModel.stopPolling();
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertNull(server.takeRequest(200, TimeUnit.MILLISECONDS));
    }
}

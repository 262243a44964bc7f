/*
 * Robolectric tests of the gold plan page fragment inside GoldPlanActivity, with all network calls
 * going to a local MockWebServer. open() queues the page reply and launches the activity for city
 * 5. It then finds the fragment by tag, checks the plan page request and calls awaitResponse,
 * which polls the presenter's loader and lays the list out so every row has a view holder. The
 * tests tap rows, dialogs and sheets, then check the intents started, the requests sent and what
 * the communicator does. One test builds the presenter on its own, with a proxy communicator that
 * records each call.
 */
package com.application.zomato.red.planpage.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.application.zomato.activities.DeepLinkRouter;
import com.application.zomato.binding.GoldPlanBinding;
import com.application.zomato.ordering.R;
import com.application.zomato.prefs.AppPreferences;
import com.application.zomato.red.RedWebView;
import com.application.zomato.red.nitro.cart.BuyGoldMembershipActivity;
import com.application.zomato.newRestaurant.editorialReview.model.data.ListVideoData;
import com.application.zomato.red.planpage.activity.PlanPageActivity;
import com.application.zomato.red.webview.RedWebViewData;
import com.application.zomato.search.SearchRestaurantListActivity;
import com.library.zomato.ordering.video.toro.media.PlaybackInfo;
import com.library.zomato.ordering.video.view.FullScreenVideoActivity;
import com.library.zomato.chat.ChatActivity;
import com.library.zomato.chat.ChatHelper;
import com.zomato.commons.network.retrofit.RetrofitHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * A 360 by 2000 dp screen at mdpi makes dp equal to px, matching the pixel sizes used in the
 * measure calls below.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp-mdpi")
public class GoldPlanPageFragmentTest {

    /**
     * The JSON is left without its closing brace, so each test appends either "}" or extra fields
     * followed by "}". As the tests use it, row 1 is the plan picker, row 2 the timer section, row
     * 3 the video and row 7 the privacy policy link.
     */
    private static final String PAGE = "{\"title\":\"Gold\",\"subtitle\":\"Dine out more\",\"action_text\":\"Buy\",\"country_id\":1,"
            + "\"plans\":[{\"id\":11,\"amount\":1999.0,\"title\":\"Yearly\",\"price_text\":\"1999\"},"
            + "{\"id\":12,\"amount\":299.0,\"title\":\"Monthly\",\"price_text\":\"299\"}],"
            + "\"timer_section\":{\"title\":\"Offer\",\"description\":\"Details\",\"button_text\":\"Search\"},"
            + "\"video\":{\"video_url\":\"http://localhost/v.mp4\",\"thumbnail_url\":\"\"},"
            + "\"faqs\":[{\"question\":\"Q\",\"answer\":\"A\"}],\"note\":\"Note\","
            + "\"privacy_policy\":{\"text\":\"Terms\",\"url\":\"http://localhost/terms\"}";

    private final MockWebServer server = new MockWebServer();
    private GoldPlanActivity activity;
    private GoldPlanPageFragment fragment;
    private GoldPlanBinding binding;

    @Before
    public void setUp() throws Exception {
        server.start();
        RetrofitHelper.setBaseUrl(server.url("/").toString());
        // Clears the token so each test starts as a guest unless it stores one itself.
        AppPreferences.remove("access_token");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * The response is queued before the launch, because the activity requests the page while it is
     * being set up.
     */
    private void open(MockResponse response) throws Exception {
        server.enqueue(response);
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), GoldPlanActivity.class)
                .putExtra(GoldPlanActivity.CITY_ID, 5);
        activity = Robolectric.buildActivity(GoldPlanActivity.class, intent).setup().get();
        fragment = (GoldPlanPageFragment) activity.getSupportFragmentManager().findFragmentByTag("GoldPlanPageFragment");
        binding = (GoldPlanBinding) fragment.getViewBinding();
        // The city id extra 5 becomes the city_id query parameter.
        assertEquals("/gold/plan_page?city_id=5", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        awaitResponse();
    }

    private void awaitResponse() throws Exception {
        // Polls up to 100 times at 20 ms (about 2 s). Each pass idles the main looper so the
        // posted reply can run and hide the loader.
        for (int i = 0; i < 100 && fragment.getPresenter().getLoaderVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Flushes pending data binding so the views show the presenter's current values before
        // layout.
        binding.executePendingBindings();
        // An explicit measure and layout at the full 360 by 2000 size binds every row, so row()
        // can find their view holders.
        binding.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        binding.recyclerView.layout(0, 0, 360, 2000);
    }

    private View row(int position) {
        // Throws if the position has no laid-out holder, for example after shrinkList has pushed
        // it off screen.
        return binding.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private PlanPageActivity.PlanPageCommunicator communicator() {
        return fragment.getPresenter().getCommunicator();
    }

    @Test
    public void signedInUserBuysTheChosenPlan() throws Exception {
        AppPreferences.putString("access_token", "token");
        open(new MockResponse().setBody(PAGE + "}"));

        assertEquals(8, binding.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, binding.bottomContainer.getVisibility());
        // The button reads "Buy" followed by the selected plan's price text; the first plan, 1999,
        // starts selected.
        assertEquals("Buy 1999", binding.actionButton.getText().toString());
        binding.actionButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Yearly", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming does not open the cart straight away; the launch is posted with a delay.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Moving the main looper clock on by 250 ms runs the delayed launch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));

        Intent buy = shadowOf(activity).getNextStartedActivity();
        assertEquals(BuyGoldMembershipActivity.class.getName(), buy.getComponent().getClassName());
        // The chosen plan's id and amount go to the cart as the extras its own test reads.
        assertEquals(11, buy.getIntExtra("plan_id", 0));
        assertEquals(1999.0, buy.getDoubleExtra("plan_amount", 0), 0);
    }

    @Test
    public void guestGivesContactDetailsThenPays() throws Exception {
        open(new MockResponse().setBody(PAGE + "}"));
        ((android.widget.RadioButton) ((android.widget.RadioGroup) row(1)).getChildAt(1)).performClick();
        binding.executePendingBindings();
        assertEquals("Buy 299", binding.actionButton.getText().toString());
        binding.actionButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the guest login sheet appear after the confirmation.
        ShadowLooper.idleMainLooper();

        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof LoginSheet);
        EditText email = sheet.findViewById(R.id.email);
        sheet.findViewById(R.id.button).performClick();
        // An empty email shows the error and sends nothing, so the only request so far is the page
        // load.
        assertEquals("Required", email.getError().toString());
        assertEquals(1, server.getRequestCount());

        server.enqueue(new MockResponse().setBody("{\"payment_deeplink\":\"https://localhost/pay/12\"}"));
        email.setText("a@b.c");
        ((EditText) sheet.findViewById(R.id.phone)).setText("9999");
        sheet.findViewById(R.id.button).performClick();
        RecordedRequest checkout = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/gold/checkout", checkout.getPath());
        // The email is form encoded with @ as %40, and country_id 1 comes from the page JSON, not
        // the city extra.
        assertEquals("plan_id=12&email=a%40b.c&phone=9999&country_id=1", checkout.getBody().readUtf8());
        // The loader also covers the checkout call, so the same wait applies here.
        awaitResponse();
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeepLinkRouter.class.getName(), pay.getComponent().getClassName());
        // The payment deeplink goes to the router in its "uri" extra.
        assertEquals("https://localhost/pay/12", pay.getStringExtra("uri"));
    }

    @Test
    public void rowsOpenTheirPagesAndTheSectionSheetLeadsToSearch() throws Exception {
        open(new MockResponse().setBody(PAGE + "}"));
        // Row 7 is the privacy policy, which opens the web view with its URL.
        row(7).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(RedWebView.class.getName(), web.getComponent().getClassName());
        assertEquals("http://localhost/terms", ((RedWebViewData) web.getSerializableExtra(RedWebView.DATA_KEY)).getUrl());

        // Deeplinks opened by the communicator take the same router path, carried in the "uri"
        // extra.
        communicator().openDeeplink("exampleapp://search?q=gold");
        assertEquals("exampleapp://search?q=gold", shadowOf(activity).getNextStartedActivity().getStringExtra("uri"));

        // The timer row shows the signup bottom sheet as a child fragment. It opens fully expanded
        // and shows the timer section's description.
        row(2).performClick();
        ShadowLooper.idleMainLooper();
        GoldSignupBottomSheet sheet = (GoldSignupBottomSheet) fragment.getChildFragmentManager()
                .findFragmentByTag("GoldSignupBottomSheet");
        View bottomSheet = sheet.getDialog().findViewById(android.support.design.R.id.design_bottom_sheet);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(bottomSheet).getState());
        assertEquals("Details", ((TextView) sheet.getView().findViewById(R.id.subtitle)).getText().toString());
        sheet.getView().findViewById(R.id.button).performClick();
        ShadowLooper.idleMainLooper();
        assertOpensSearch();
    }

    @Test
    public void planListUpdateClosesTheSectionSheetAndOnlyOnePlanDialogStays() throws Exception {
        open(new MockResponse().setBody(PAGE + "}"));
        row(2).performClick();
        ShadowLooper.idleMainLooper();
        // A plan list update removes the open section sheet.
        communicator().onPlanListUpdated();
        ShadowLooper.idleMainLooper();
        assertNull(fragment.getChildFragmentManager().findFragmentByTag("GoldSignupBottomSheet"));

        binding.actionButton.performClick();
        Dialog first = ShadowDialog.getLatestDialog();
        // A second tap replaces the first plan dialog rather than stacking a second one on top.
        binding.actionButton.performClick();
        assertFalse(first.isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(fragment.getPlanPageDialog());
        assertOpensSearch();
    }

    @Test
    public void fullScreenVideoComesBackToItsRow() throws Exception {
        open(new MockResponse().setBody(PAGE + "}"));
        // The video row's button opens the full screen player for a result.
        row(3).findViewById(R.id.button).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FullScreenVideoActivity.class.getName(), started.intent.getComponent().getClassName());
        // Only the low 16 bits hold the request code, because a fragment's request is started with
        // its fragment index packed into the high bits.
        assertEquals(111, started.requestCode & 0xffff);
        // The reply carries the launch extras plus a resume position of 4200 ms.
        Intent back = new Intent().putExtras(started.intent);
        back.putExtra(FullScreenVideoActivity.PLAYBACK_INFO, new PlaybackInfo(0, 4200));
        // A cancelled result is ignored, so the row keeps no playback info.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, back);
        assertNull(binding.recyclerView.getPlaybackInfo(3));

        row(3).findViewById(R.id.button).performClick();
        started = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, back);
        // An OK result stores the 4200 ms resume position on row 3.
        assertEquals(4200, binding.recyclerView.getPlaybackInfo(3).getResumePosition());
    }

    @Test
    public void showcaseStandsAboveTheActionButtonAndClosingItLeadsToSearch() throws Exception {
        // A showcase object in the page makes a showcase dialog appear once the page loads.
        open(new MockResponse().setBody(PAGE + ",\"showcase\":{\"title\":\"New\",\"button_text\":\"Got it\"}}"));
        Dialog showcase = ShadowDialog.getLatestDialog();
        assertEquals("New", ((TextView) showcase.findViewById(R.id.title)).getText().toString());
        // Idling lets the dialog place itself before its position is read.
        ShadowLooper.idleMainLooper();
        View button = showcase.findViewById(R.id.button);
        int barY = screenY(binding.actionButton);
        int buttonBottom = screenY(button) + button.getHeight();
        // The action bar sits in the lower half of the 2000 px screen. The showcase button ends at
        // or above the bar's top, by no more than 40 px.
        assertTrue(barY > 1000 && buttonBottom <= barY && buttonBottom > barY - 40);
        showcase.findViewById(R.id.button).performClick();
        ShadowLooper.idleMainLooper();
        assertOpensSearch();
    }

    /** Search opens over the page, told that the page asked, and the page stays. */
    private void assertOpensSearch() {
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchRestaurantListActivity.class.getName(), search.getComponent().getClassName());
        // The search screen is told which page asked by the fragment's tag, and the page is not
        // finished.
        assertEquals("GoldPlanPageFragment", search.getStringExtra(GoldPlanActivity.SEARCH_SOURCE));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void failedPageOffersRetryAndTheNextScrollHidesTheKeyboard() throws Exception {
        // A 500 reply leaves the retry text showing.
        open(new MockResponse().setResponseCode(500));
        assertEquals(View.VISIBLE, retryText().getVisibility());
        server.enqueue(new MockResponse().setBody(PAGE + "}"));
        retryText().performClick();
        server.takeRequest(5, TimeUnit.SECONDS);
        awaitResponse();
        assertEquals(View.GONE, retryText().getVisibility());
        assertEquals(8, binding.recyclerView.getAdapter().getItemCount());

        // A focused field is added to the root so the soft keyboard has a view to show for.
        EditText field = new EditText(activity);
        ((android.view.ViewGroup) binding.getRoot()).addView(field);
        field.requestFocus();
        shadowOf(activity).setCurrentFocus(field);
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(field, 0);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        // Moves the clock on 700 ms before the first scroll, and the test expects that scroll to
        // hide the keyboard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        // At 300 px tall the rows overflow the list, so scrollBy really scrolls.
        shrinkList();
        binding.recyclerView.scrollBy(0, 10);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        // Shown again, the keyboard stays up through the next scroll; only the first scroll hid
        // it.
        keyboard.showSoftInput(field, 0);
        binding.recyclerView.scrollBy(0, 10);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
    }

    /**
     * Returns the view's top edge in screen pixels.
     */
    private static int screenY(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }

    @Test
    public void chatButtonOpensTheChat() throws Exception {
        // The chat info set here comes back as the chat screen's extra.
        ChatHelper.updateChatInfo("user-7");
        open(new MockResponse().setBody(PAGE + ",\"chat_text\":\"Chat with us\"}"));
        // The chat_text field adds a text row at position 8.
        assertEquals("Chat with us", ((TextView) row(8)).getText().toString());
        row(8).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("user-7", chat.getStringExtra(ChatActivity.EXTRA_CHAT_INFO));
    }

    /** The page of a second city, with the screen's side recorded: each row's event reaches it. */
    @Test
    public void rowsTellTheScreenOfTextTapsAndVideoPlaysAndPauses() throws Exception {
        List<String> calls = new ArrayList<>();
        // Records each call as its method name plus its arguments, if any, so the test can check
        // both order and values.
        PlanPageActivity.PlanPageCommunicator screen = (PlanPageActivity.PlanPageCommunicator) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{PlanPageActivity.PlanPageCommunicator.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                    // Primitive return types need a non-null value to unbox, so boolean gets false
                    // and int gets 0. Every other type gets null.
                    return method.getReturnType() == boolean.class ? (Object) false : method.getReturnType() == int.class ? (Object) 0 : null;
                });
        PlanPageActivity presenter = new PlanPageActivity(null, screen);
        server.enqueue(new MockResponse().setBody("{\"title\":\"Gold\",\"video\":{\"video_url\":\"http://localhost/v.mp4\"},"
                + "\"note\":\"Valid in Pune\"}"));
        // A location change to city 6 loads that city's page.
        presenter.onZomatoLocationChanged(6);
        assertEquals("/gold/plan_page?city_id=6", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        for (int i = 0; i < 100 && presenter.getLoaderVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // A bare host activity holds the list, so the presenter's adapter is tested without the
        // fragment.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(presenter.getAdapter());
        host.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 2000);
        // Drops the calls made while loading and binding, so only the three actions below are
        // counted.
        calls.clear();

        // This page has only title, video and note, so the note text is row 2 and the video is row
        // 1.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.text).performClick();
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.button).performClick();
        presenter.syncVideoPlayback(new ListVideoData("http://localhost/v.mp4", null), new PlaybackInfo(0, 9000));
        assertEquals("onTextTapped[Valid in Pune]", calls.get(0));
        assertEquals("trackVideoPlay[http://localhost/v.mp4, 0, 0, false, true]", calls.get(1));
        assertTrue(calls.get(2).startsWith("playVideoData["));
        // The 9000 ms resume position is tracked as 9 and 9, which is 9000 / 1000.
        assertEquals("trackVideoPause[http://localhost/v.mp4, 9, 9, false, true]", calls.get(3));
        assertTrue(calls.get(4).startsWith("onFullScreenVideo[1, "));
        // Exactly five calls, with nothing extra from these actions.
        assertEquals(5, calls.size());
    }

    private TextView retryText() {
        // The retry text is the root layout's third child.
        return (TextView) ((android.view.ViewGroup) binding.getRoot()).getChildAt(2);
    }

    @Test
    public void goToTopLevelScrollsBackOnlyFromFurtherDown() throws Exception {
        open(new MockResponse().setBody(PAGE + "}"));
        // Already at the top, it has nothing to do and returns false.
        assertFalse(fragment.goToTopLevel());
        binding.recyclerView.scrollToPosition(7);
        // Layout at the shorter height applies the pending scroll to row 7, moving the list off
        // the top.
        shrinkList();
        assertTrue(fragment.goToTopLevel());
    }

    private void shrinkList() {
        binding.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        binding.recyclerView.layout(0, 0, 360, 300);
    }
}

/*
 * Drives the header that HomeFragment shows inside a real HomeActivity under Robolectric. launch
 * seeds LocationKit with a fixed location before building the activity. Tests then click header
 * views and read what the shadow activity started, send unread counts by local broadcast, or
 * advance the main looper to release the delayed location popup. Others serve tabs responses from
 * a MockWebServer and check both the header and the drawer. tearDown destroys the activity built
 * last and stops the server if the test started one.
 */
package com.application.zomato.tabbed.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.application.zomato.activities.ZomatoActivity;
import com.application.zomato.binding.DrawerBinding;
import com.application.zomato.main.ChatBroadcastReceiver;
import com.application.zomato.ordering.R;
import com.application.zomato.prefs.AppPreferences;
import com.application.zomato.tabbed.home.HomeActivity;
import com.application.zomato.tabbed.home.HomeFragment;
import com.application.zomato.tabbed.home.HomeSessionManager;
import com.application.zomato.user.bookmarks.NitroBookmarksActivity;
import com.library.zomato.chat.ChatActivity;
import com.library.zomato.chat.ChatHelper;
import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.location.model.City;
import com.library.zomato.ordering.location.model.ZomatoLocation;
import com.library.zomato.ordering.location.search.LocationSearchActivity;
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig;
import com.zomato.commons.network.retrofit.RetrofitHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The location header as home shows it: HomeFragment in HomeActivity. */
@RunWith(RobolectricTestRunner.class)
public class BaseChatLocationFragmentTest {
    private ActivityController<HomeActivity> home;
    private HomeActivity activity;
    private MockWebServer server;

    @After
    public void tearDown() throws Exception {
        // Either field may be null when a test failed before building it or needed no server.
        if (home != null) {
            home.destroy();
        }
        if (server != null) {
            server.shutdown();
        }
    }

    /**
     * The location is stored before the activity is built so the header reads it during setup.
     * Entity 51 of type subzone, named Connaught Place in the city Delhi, shows as "Connaught
     * Place, Delhi" and yields the tabs query entity_id=51&entity_type=subzone.
     */
    private HomeFragment launch() {
        LocationKit.Companion.getInstance().updateZomatoLocation(
                new ZomatoLocation(51, "subzone", "Connaught Place", new City(1, "Delhi", false)), null);
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        activity = home.get();
        // The fragment is looked up by the container id R.id.home_header; the cast fails if
        // something else sits there.
        return (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.home_header);
    }

    private View header(int id) {
        return activity.findViewById(id);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private String started() {
        // Pops the next started intent; with none queued this throws a NullPointerException.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private void sendUnreadCount(int count) {
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(ChatBroadcastReceiver.ACTION_UNREAD_COUNT)
                .putExtra(ChatBroadcastReceiver.EXTRA_UNREAD_COUNT, count));
        // Local broadcasts are delivered on the main looper, so it is idled before the caller
        // checks the icon.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void headerActionsOpenBookmarksOrLoginAndChat() {
        // Chat info is set before launch so the second header action starts visible.
        ChatHelper.updateChatInfo("chat-7");
        launch();
        assertEquals("Connaught Place, Delhi", text(header(R.id.location_snippet_title)));
        assertEquals(activity.getString(R.string.iconfont_navbar_bookmark_thick), text(header(R.id.location_snippet_first_action)));

        // With no uid stored, the bookmark action opens ZomatoActivity; once uid 7 is stored the
        // same click opens NitroBookmarksActivity, so the choice is made at click time.
        header(R.id.location_snippet_first_action).performClick();
        assertEquals(ZomatoActivity.class.getName(), started());
        AppPreferences.putInt("uid", 7);
        header(R.id.location_snippet_first_action).performClick();
        assertEquals(NitroBookmarksActivity.class.getName(), started());

        View chat = header(R.id.location_snippet_second_action);
        assertEquals(View.VISIBLE, chat.getVisibility());
        assertEquals(activity.getString(R.string.iconfont_nav_chat), text(chat));
        chat.performClick();
        // The chat intent carries the chat info given before launch.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("chat-7", intent.getStringExtra(ChatActivity.EXTRA_CHAT_INFO));
    }

    @Test
    public void chatIconFollowsTheUnreadCount() {
        launch();
        View chat = header(R.id.location_snippet_second_action);
        // Hidden until an unread count arrives; a positive count shows it with the active icon,
        // and zero switches back to the plain icon.
        assertEquals(View.GONE, chat.getVisibility());

        sendUnreadCount(3);
        assertEquals(View.VISIBLE, chat.getVisibility());
        assertEquals(activity.getString(R.string.iconfont_nav_chat_active), text(chat));
        sendUnreadCount(0);
        assertEquals(activity.getString(R.string.iconfont_nav_chat), text(chat));
    }

    @Test
    public void locationClickOpensTheSearchAndIsTracked() throws Exception {
        // A server is needed because the click sends a tracking event that the loop below waits
        // for.
        server = new MockWebServer();
        server.start();
        RetrofitHelper.setBaseUrl(server.url("/").toString());
        launch();

        header(R.id.location_snippet_title).performClick();
        ShadowActivity.IntentForResult search = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LocationSearchActivity.class.getName(), search.intent.getComponent().getClassName());
        LocationSearchActivityStarterConfig config =
                (LocationSearchActivityStarterConfig) search.intent.getSerializableExtra("location_search_config");
        // The search starts from home, with source id 0 and search mode off.
        assertEquals(Integer.valueOf(0), config.getSourceId());
        assertEquals("home", config.getSource());
        assertFalse(config.getSearchMode());

        String body = "";
        RecordedRequest request;
        // Takes requests one by one, keeping only /jumbo bodies, until one names
        // LocationButtonClicked or none arrives within 10 seconds; the assertion message is the
        // last body read.
        while (!body.contains("LocationButtonClicked") && (request = server.takeRequest(10, TimeUnit.SECONDS)) != null) {
            body = request.getPath().startsWith("/jumbo") ? request.getBody().readUtf8() : "";
        }
        assertTrue(body, body.contains("\"value1\":\"home\""));
    }

    @Test
    public void locationPromptShowsAfterHalfASecondAndItsButtonsAct() {
        HomeFragment fragment = launch();
        ZomatoLocation.LocationPrompt prompt = new ZomatoLocation.LocationPrompt(
                "Is this your location?", "We found you near Connaught Place", "Change", "Keep");
        fragment.showLocationPrompt(prompt);
        // The popup is posted with a delay: it is absent after 400 ms and present once the looper
        // reaches 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        assertEquals("Is this your location?", text(content.findViewById(R.id.title)));
        assertEquals("We found you near Connaught Place", text(content.findViewById(R.id.subtitle)));
        assertEquals("Keep", text(content.findViewById(R.id.secondary_button)));
        // The secondary button only dismisses the popup; no activity is started.
        content.findViewById(R.id.secondary_button).performClick();
        assertFalse(popup.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // Asking again shows a new popup after the full 500 ms; its primary button dismisses it
        // and starts an activity for result.
        fragment.showLocationPrompt(prompt);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View primary = popup.getContentView().findViewById(R.id.primary_button);
        assertEquals("Change", text(primary));
        primary.performClick();
        assertFalse(popup.isShowing());
        assertNotNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void withoutItsViewTheFragmentShowsNothing() {
        launch();
        // This fragment is never attached, so it has no view; both calls must leave no popup even
        // 600 ms later, past the 500 ms delay.
        HomeFragment detached = new HomeFragment();
        detached.updateChatIcon(2);
        detached.showLocationPrompt(new ZomatoLocation.LocationPrompt("t", "s", "p", "q"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    /**
     * Responses for /tabs are queued here and taken one per request by the dispatcher, which
     * records each /tabs path in tabsPaths.
     */
    private final BlockingQueue<MockResponse> tabs = new LinkedBlockingQueue<>();
    private final BlockingQueue<String> tabsPaths = new LinkedBlockingQueue<>();

    /** Home started with the given tabs response served, until a response has shown the chat icon (or for a second). */
    private DrawerBinding launchWithTabs(MockResponse response, boolean answers) throws Exception {
        // Queued before launch, because the activity requests tabs once it starts and the
        // dispatcher removes the head of the queue for each /tabs call.
        tabs.add(response);
        launch();
        // The path is built from the location seeded in launch.
        assertEquals("/tabs?entity_id=51&entity_type=subzone", tabsPaths.poll(10, TimeUnit.SECONDS));
        // Polls every 20 ms until the chat action shows: up to 500 rounds (about 10 s) when the
        // response should show it, and 50 rounds (about 1 s) when it should not.
        for (int i = 0; i < (answers ? 500 : 50) && header(R.id.location_snippet_second_action).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A further 500 ms lets a location prompt from the response reach its delayed popup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The drawer binding is read from the first child of the home_drawer view.
        return DataBindingUtil.getBinding(((ViewGroup) header(R.id.home_drawer)).getChildAt(0));
    }

    @Test
    public void tabsResponseReachesTheHeaderAndTheDrawer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Any other path, such as a tracking event, gets an empty 200.
                if (!request.getPath().startsWith("/tabs")) {
                    return new MockResponse();
                }
                tabsPaths.add(request.getPath());
                return tabs.remove();
            }
        });
        server.start();
        RetrofitHelper.setBaseUrl(server.url("/").toString());
        String page = server.url("/zomaland").toString();
        ChatHelper.updateChatInfo("chat-7");
        DrawerBinding drawer = launchWithTabs(new MockResponse().setBody("{\"unread_notifications\":2,\"location\":{\"title\":\"CP\","
                + "\"location_prompt\":{\"title\":\"Is this your location?\",\"secondary_button_text\":\"Keep\"}},"
                + "\"zomaland_data\":{\"visible\":1,\"url\":\"" + page + "\"}}"), true);
        View chat = header(R.id.location_snippet_second_action);
        assertEquals(activity.getString(R.string.iconfont_nav_chat_active), text(chat));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals("Is this your location?", text(popup.getContentView().findViewById(R.id.title)));
        popup.getContentView().findViewById(R.id.secondary_button).performClick();
        assertEquals(View.VISIBLE, ((View) drawer.zomaland.getParent()).getVisibility());
        drawer.zomaland.performClick();
        assertEquals("exampleapp://zomaland", shadowOf(activity).getNextStartedActivity().getStringExtra("uri"));
        assertEquals(page, HomeSessionManager.instance.getZomalandUrl());

        // With no unread count and no prompt, the icon returns to plain and no new popup is made,
        // so the latest popup is still the first, now dismissed; visible 0 hides the entry.
        drawer = launchWithTabs(new MockResponse().setBody("{\"location\":{\"title\":\"CP\"},\"zomaland_data\":{\"visible\":0}}"), true);
        assertEquals(activity.getString(R.string.iconfont_nav_chat), text(header(R.id.location_snippet_second_action)));
        assertEquals(popup, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertFalse(popup.isShowing());
        assertEquals(View.GONE, ((View) drawer.zomaland.getParent()).getVisibility());

        // A guest, with no chat info, gets no chat action from the unread count.
        ChatHelper.updateChatInfo("");
        // answers is false because the chat action must stay hidden, so the header poll stops
        // after about a second; the drawer entry is polled separately below.
        drawer = launchWithTabs(new MockResponse().setBody("{\"unread_notifications\":2,\"zomaland_data\":{\"visible\":1}}"), false);
        for (int i = 0; i < 500 && ((View) drawer.zomaland.getParent()).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, ((View) drawer.zomaland.getParent()).getVisibility());
        assertEquals(View.GONE, header(R.id.location_snippet_second_action).getVisibility());

        // A 500 response leaves the header on the seeded location with no chat action, and the
        // drawer entry stays hidden.
        drawer = launchWithTabs(new MockResponse().setResponseCode(500), false);
        assertEquals(View.GONE, header(R.id.location_snippet_second_action).getVisibility());
        assertEquals("Connaught Place, Delhi", text(header(R.id.location_snippet_title)));
        assertEquals(View.GONE, ((View) drawer.zomaland.getParent()).getVisibility());
    }
}

/*
 * Checks the navigation drawer's data binding under Robolectric. setUp inflates the drawer into a
 * bare activity and binds a fresh UserViewModel and UserPresenter. Tests then read row and section
 * visibility, or tap rows and inspect the next intent the activity started. The view model picks
 * up sign-in state through refresh, so a test that stores a uid must refresh and execute pending
 * bindings before it asserts. The last test runs the drawer inside HomeActivity and covers rows
 * tapped by touch events and logging out.
 */
package com.application.zomato.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.application.zomato.activities.DeepLinkRouter;
import com.application.zomato.app.AppLogger;
import com.application.zomato.ordering.R;
import com.application.zomato.prefs.AppPreferences;
import com.application.zomato.tabbed.home.HomeActivity;
import com.application.zomato.user.drawer.UserPresenter;
import com.application.zomato.user.drawer.UserViewModel;
import com.library.zomato.chat.ChatHelper;
import com.zomato.commons.network.TokenStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

/** The navigation drawer's binding: sections by sign-in state, each row's tap to its page. */
@RunWith(RobolectricTestRunner.class)
public class DrawerBindingTest {
    private Activity activity;
    private DrawerBinding binding;
    private UserViewModel viewModel;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start, resume and visible, so it can host the
        // binding and record the activities it starts.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Inflated without a parent and set as content on the next line, so every row ends up with
        // a parent view for visibilityOfSection to read.
        binding = DrawerBinding.inflate(activity.getLayoutInflater(), null, false);
        activity.setContentView(binding.getRoot());
        viewModel = new UserViewModel();
        // refresh loads the current sign-in state before binding. With no uid stored, the drawer
        // shows the guest rows that signingInSwapsSignInForTheUsersSections expects first.
        viewModel.refresh();
        binding.setViewModel(viewModel);
        binding.setPresenter(new UserPresenter(activity, viewModel));
        // Bindings apply lazily, so running them here makes the views match the model before any
        // test asserts.
        binding.executePendingBindings();
    }

    /**
     * Maps each bound row to the path its tap should route to. A LinkedHashMap keeps this order,
     * so clicks and started intents pair up one to one.
     */
    private Map<View, String> rows() {
        Map<View, String> rows = new LinkedHashMap<>();
        rows.put(binding.drawerItem2, "login");
        rows.put(binding.drawerItem4, "review_drafts");
        rows.put(binding.drawerItem6, "zomaland");
        rows.put(binding.drawerItem8, "gold");
        rows.put(binding.contact_us, "gold/contact_us");
        rows.put(binding.faqs, "gold/faqs");
        rows.put(binding.drawerItem12, "gold/benefits");
        rows.put(binding.drawerItem13, "gold/visits");
        rows.put(binding.row_15, "events");
        rows.put(binding.row_16, "events/tickets");
        rows.put(binding.drawerItem17, "events/passes");
        rows.put(binding.packlist, "packlist");
        rows.put(binding.order_history, "order_history");
        rows.put(binding.drawerItem22, "addresses");
        rows.put(binding.drawerItem23, "favourite_orders");
        rows.put(binding.drawerItem24, "free_meals");
        rows.put(binding.drawerItem25, "order_help");
        rows.put(binding.drawerItem27, "bookings");
        rows.put(binding.drawerItem28, "table_reservations");
        rows.put(binding.dineout_history, "dineout_history");
        rows.put(binding.payments, "payments");
        rows.put(binding.drawerItem33, "notifications");
        rows.put(binding.drawerItem34, "settings");
        rows.put(binding.drawerItem35, "bookmarks");
        rows.put(binding.drawerItem36, "been_there");
        rows.put(binding.drawerItem38, "feedback");
        rows.put(binding.drawerItem39, "report_incident");
        rows.put(binding.drawerItem40, "rate_app");
        rows.put(binding.drawerItem41, "https://www.foodservice.example/terms_mobile.html");
        rows.put(binding.drawerItem42, "https://www.foodservice.example/privacy_mobile.html");
        return rows;
    }

    /**
     * Rows are hidden as whole sections, so this reads the visibility of the row's parent rather
     * than the row itself. A row can be VISIBLE while its section is GONE.
     */
    private static int visibilityOfSection(View row) {
        return ((View) row.getParent()).getVisibility();
    }

    @Test
    public void eachRowOpensItsPage() {
        Map<View, String> rows = rows();
        // The count guards the thirty puts: if two fields named the same view, the map would keep
        // one key and the size would drop.
        assertEquals(30, rows.size());
        for (Map.Entry<View, String> row : rows.entrySet()) {
            // performClick ignores visibility, so rows in sections hidden for a guest still route
            // their taps here.
            row.getKey().performClick();
            // getNextStartedActivity removes the intent it returns, so each iteration sees only
            // the intent from its own click.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(DeepLinkRouter.class.getName(), started.getComponent().getClassName());
            assertEquals((row.getValue().startsWith("https") ? "" : "exampleapp://") + row.getValue(), started.getStringExtra("uri"));
        }
        // Without a presenter the rows take no taps.
        binding.setPresenter(null);
        // The null presenter reaches the views only once pending bindings run.
        binding.executePendingBindings();
        for (View row : rows.keySet()) {
            // performClick returns false when no click listener ran. That proves the listeners
            // were removed, not just that nothing was started.
            assertFalse(row.performClick());
        }
        // None of the thirty clicks started anything.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void signingInSwapsSignInForTheUsersSections() {
        // Sections that exist only for a signed-in user, each checked through its parent.
        View[] userSections = {binding.drawerItem4, binding.contact_us, binding.packlist, binding.order_history,
                binding.payments};
        assertEquals(View.VISIBLE, visibilityOfSection(binding.drawerItem2));
        for (View row : userSections) {
            assertEquals(View.GONE, visibilityOfSection(row));
        }
        // These three rows are hidden one by one inside sections that are otherwise shown, so
        // their own visibility is checked.
        assertEquals(View.GONE, binding.row_16.getVisibility());
        assertEquals(View.GONE, binding.drawerItem24.getVisibility());
        assertEquals(View.GONE, binding.drawerItem39.getVisibility());
        // Sections shown both to a guest and to a signed-in user.
        View[] everyone = {binding.drawerItem8, binding.row_15, binding.drawerItem27,
                binding.dineout_history};
        for (View row : everyone) {
            assertEquals(View.VISIBLE, visibilityOfSection(row));
        }

        // A stored uid marks the user as signed in. refresh rereads it, and executePendingBindings
        // pushes the change to the views.
        AppPreferences.putInt("uid", 7);
        viewModel.refresh();
        binding.executePendingBindings();
        assertEquals(View.GONE, visibilityOfSection(binding.drawerItem2));
        for (View row : userSections) {
            assertEquals(View.VISIBLE, visibilityOfSection(row));
        }
        assertEquals(View.VISIBLE, binding.row_16.getVisibility());
        assertEquals(View.VISIBLE, binding.drawerItem24.getVisibility());
        assertEquals(View.VISIBLE, binding.drawerItem39.getVisibility());
        for (View row : everyone) {
            assertEquals(View.VISIBLE, visibilityOfSection(row));
        }
    }

    /**
     * Consumes the next started intent and checks that it routes through DeepLinkRouter.
     */
    private static void assertOpensALink(Activity from) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(DeepLinkRouter.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void homeHoldsTheDrawerAndLogOutReturnsItToTheGuestRows() {
        // Uid, token, email and chat info are stored before HomeActivity is built, so it starts
        // with a signed-in drawer and header.
        AppPreferences.putInt("uid", 7);
        AppPreferences.putString("access_token", "token-7");
        AppPreferences.putString("email", "asha@example.com");
        ChatHelper.updateChatInfo("chat-7");
        ActivityController<HomeActivity> homeScreen = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeScreen.get();
        DrawerLayout drawerLayout = home.findViewById(R.id.home_drawer_layout);
        ViewGroup pane = home.findViewById(R.id.home_drawer);
        // As a swipe from the start edge leaves it (Robolectric draws no frames for the slide).
        drawerLayout.openDrawer(Gravity.START, false);
        // Idling the main looper for 100 ms runs the work the open posted, so isDrawerOpen reports
        // true.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(drawerLayout.isDrawerOpen(pane));
        // The drawer pane's first child carries the DrawerBinding that HomeActivity inflated, and
        // getBinding retrieves it.
        DrawerBinding drawer = DataBindingUtil.getBinding(pane.getChildAt(0));
        // Signed in: the sign-in section is gone, the drawerItem37 section shows, and the
        // drawerItem6 section is hidden.
        assertEquals(View.GONE, visibilityOfSection(drawer.drawerItem2));
        assertEquals(View.VISIBLE, visibilityOfSection(drawer.drawerItem37));
        assertEquals(View.GONE, visibilityOfSection(drawer.drawerItem6));

        drawer.drawerItem35.performClick();
        assertOpensALink(home);
        // The rows shown with only an id open their pages as the bound rows do, from a touch at their centre.
        View[] idRows = {drawer.treats_container, drawer.zomato_experiences, drawer.online_orders,
                drawer.table_bookings, drawer.more_tab};
        String[] pages = {"gold/treats", "events/experiences", "ordersearch", "table_bookings", "more"};
        for (int i = 0; i < idRows.length; i++) {
            // Touch coordinates must be relative to the drawer root, so both window positions are
            // read and one is subtracted from the other.
            int[] drawerAt = new int[2];
            int[] row = new int[2];
            drawer.getRoot().getLocationInWindow(drawerAt);
            idRows[i].getLocationInWindow(row);
            // For example, a row at window x 60, inside a root at window x 0, with width 400 gets
            // x = 60 + 200 = 260, its centre.
            float x = row[0] - drawerAt[0] + idRows[i].getWidth() / 2f;
            float y = row[1] - drawerAt[1] + idRows[i].getHeight() / 2f;
            // A down and then an up 10 ms later at the same point make a tap. The view posts the
            // click rather than running it inline, hence the idle that follows.
            drawer.getRoot().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            drawer.getRoot().dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("exampleapp://" + pages[i], shadowOf(home).getNextStartedActivity().getStringExtra("uri"));
        }

        // While the user is signed in with chat info, the header's chat action is shown.
        View chat = home.findViewById(R.id.location_snippet_second_action);
        assertEquals(View.VISIBLE, chat.getVisibility());
        // drawerItem37's row shows only when signed in. Tapping it logs out, and the idle lets the
        // posted work finish.
        drawer.drawerItem37.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(AppLogger.isLoggedIn());
        // Logging out clears the stored token, the token store and the email, each read back as
        // empty.
        assertEquals("", AppPreferences.getString("access_token", ""));
        assertEquals("", TokenStore.getAccessToken());
        assertEquals("", AppPreferences.getString("email", ""));
        // The guest's header offers no chat.
        assertEquals(View.GONE, chat.getVisibility());
        // Logging out starts no screen.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(View.VISIBLE, visibilityOfSection(drawer.drawerItem2));
        assertEquals(View.GONE, visibilityOfSection(drawer.drawerItem37));
        // The sign-in row, shown again, routes through DeepLinkRouter.
        drawer.drawerItem2.performClick();
        assertOpensALink(home);
        // Its deferred-link receiver would otherwise outlive the test.
        homeScreen.destroy();
    }
}

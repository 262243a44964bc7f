/*
 * Turns taps on the drawer's rows into page navigation. Most handlers pass a fixed page path to
 * open, which adds the deep-link scheme in front and lets DeepLinkHandler route it with the
 * presenter's context. Terms and privacy skip open and pass full web addresses. The log-out
 * handler is the only one that changes state: it clears stored user keys, resets chat info and the
 * app's session, and then asks the shared UserViewModel to read sign-in state again so the
 * drawer's sections switch.
 */
package com.application.zomato.user.drawer;

import android.content.Context;
import android.view.View;

import com.application.zomato.app.ZomatoApp;
import com.application.zomato.prefs.AppPreferences;
import com.library.zomato.chat.ChatHelper;
import com.zomato.zdatakit.deeplink.DeepLinkHandler;

/** The navigation drawer's rows: each tap opens the row's page through the page's deep link; log-out ends the session. */
public class UserPresenter {
    /**
     * Every link is handled with this context, which the presenter keeps for its whole lifetime.
     */
    private final Context context;
    private final UserViewModel viewModel;

    public UserPresenter(Context context, UserViewModel viewModel) {
        this.context = context;
        this.viewModel = viewModel;
    }

    /** Opens the app's page through its link, exampleapp://page. */
    public void open(String page) {
        // For example, open("gold/faqs") hands DeepLinkHandler the scheme followed by
        // "://gold/faqs".
        DeepLinkHandler.handle(context, DeepLinkHandler.SCHEME + "://" + page);
    }

    public void onDrawerItem2Click(View view) {
        open("login");
    }

    public void onDrawerItem4Click(View view) {
        open("review_drafts");
    }

    public void onDrawerItem6Click(View view) {
        open("zomaland");
    }

    public void onDrawerItem8Click(View view) {
        open("gold");
    }

    public void onContactUsClick(View view) {
        open("gold/contact_us");
    }

    public void onFaqsClick(View view) {
        open("gold/faqs");
    }

    public void onDrawerItem12Click(View view) {
        open("gold/benefits");
    }

    public void onDrawerItem13Click(View view) {
        open("gold/visits");
    }

    public void onRow15Click(View view) {
        open("events");
    }

    /**
     * The view model shows this row only to a signed-in user, through getRow16Visibility.
     */
    public void onRow16Click(View view) {
        open("events/tickets");
    }

    public void onDrawerItem17Click(View view) {
        open("events/passes");
    }

    public void onPacklistClick(View view) {
        open("packlist");
    }

    public void onOrderHistoryClick(View view) {
        open("order_history");
    }

    public void onDrawerItem22Click(View view) {
        open("addresses");
    }

    public void onDrawerItem23Click(View view) {
        open("favourite_orders");
    }

    /**
     * Shown only when a user is signed in, through getDrawerItem24Visibility.
     */
    public void onDrawerItem24Click(View view) {
        open("free_meals");
    }

    public void onDrawerItem25Click(View view) {
        open("order_help");
    }

    public void onDrawerItem27Click(View view) {
        open("bookings");
    }

    public void onDrawerItem28Click(View view) {
        open("table_reservations");
    }

    public void onDineoutHistoryClick(View view) {
        open("dineout_history");
    }

    public void onPaymentsClick(View view) {
        open("payments");
    }

    public void onDrawerItem33Click(View view) {
        open("notifications");
    }

    public void onDrawerItem34Click(View view) {
        open("settings");
    }

    public void onDrawerItem35Click(View view) {
        open("bookmarks");
    }

    public void onDrawerItem36Click(View view) {
        open("been_there");
    }

    /**
     * Log out: what the login saved of the user goes (ZomatoActivity.saveUserData: id, profile, token,
     * chat info), the app's session starts again as a guest's, and the drawer follows.
     */
    public void onDrawerItem37Click(View view) {
        // Only these eleven keys are removed; other stored values stay.
        for (String key : new String[]{"uid", "email", "username", "numReviews", "numBlogs", "numFollowers", "thumbUrl",
                "foodieLevel", "foodieColor", "access_token", "verifiedUser"}) {
            AppPreferences.remove(key);
        }
        ChatHelper.updateChatInfo(null);
        ZomatoApp.getInstance().resetAppState();
        // Runs last, so the drawer reads sign-in state again only after the stored keys and the
        // app state are cleared; its sections then switch to the signed-out set.
        viewModel.refresh();
    }

    public void onDrawerItem38Click(View view) {
        open("feedback");
    }

    /**
     * Shown only when a user is signed in, through getDrawerItem39Visibility.
     */
    public void onDrawerItem39Click(View view) {
        open("report_incident");
    }

    public void onDrawerItem40Click(View view) {
        open("rate_app");
    }

    /** Terms and privacy are web pages, as the login screen opens them. */
    public void onDrawerItem41Click(View view) {
        // Passed as a full web address rather than built by open, so no app scheme is added.
        DeepLinkHandler.handle(context, "https://www.foodservice.example/terms_mobile.html");
    }

    public void onDrawerItem42Click(View view) {
        DeepLinkHandler.handle(context, "https://www.foodservice.example/privacy_mobile.html");
    }
}

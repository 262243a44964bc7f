package com.application.zomato.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.application.zomato.activities.brandpage.BrandPageActivity;
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity;
import com.application.zomato.red.planpage.view.GoldPlanActivity;
import com.application.zomato.search.SearchRestaurantListActivity;
import com.application.zomato.search.v2.constants.SearchConstants;
import com.application.zomato.tabbed.home.HomeActivity;
import com.application.zomato.user.ProfileEditActivity;
import com.application.zomato.user.bookmarks.NitroBookmarksActivity;
import com.application.zomato.user.repository.ProfileRepository;
import com.application.zomato.zomaland.ZomalandActivity;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.crystal.v4.view.CrystalV4Activity;
import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.nitro.home.searchV2.view.OrderSearchActivity;
import com.library.zomato.ordering.order.LocationSelectionActivity;
import com.library.zomato.ordering.webview.WebViewActivity;
import com.zomato.notifications.NotificationsSdk;
import com.zomato.zdatakit.deeplink.DeepLinkHandler;

import java.util.List;

import kotlin.Unit;

/**
 * Opens the screen a deep link (the "uri" extra) names, with the extras that screen reads:
 * exampleapp://order/&lt;resId&gt;, restaurant/&lt;resId&gt;, gold, crystal/&lt;orderId&gt;, search?q=&lt;query&gt;,
 * login, bookmarks, profile, zomaland, brand/&lt;brandId&gt;, ordersearch and addresses; http(s) links open
 * in WebViewActivity. A link to a page this source doesn't hold brings Home forward, with the link as
 * its data. A notification's opening (its "track_id") is tracked.
 */
public class DeepLinkRouter extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NotificationsSdk.trackOpened(getIntent().getStringExtra("track_id"));
        String uri = getIntent().getStringExtra("uri");
        Uri link = uri == null ? null : Uri.parse(uri);
        if (link == null || !open(link)) {
            startActivity(home(link));
        }
        finish();
    }

    /** Starts the screen the link names; false when this source holds none. */
    private boolean open(Uri link) {
        String scheme = link.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            return start(WebViewActivity.newIntent(this, link.toString(), ""));
        }
        List<String> segments = link.getPathSegments();
        boolean bare = segments.isEmpty();
        int id = segments.size() == 1 ? idOf(segments.get(0)) : 0;
        switch (DeepLinkHandler.SCHEME.equals(scheme) ? String.valueOf(link.getHost()) : "") {
            case "order":
                if (id > 0) OrderSDK.startOnlineOrdering(id, false, this, null, link, "deeplink");
                return id > 0;
            case "restaurant":
                return id > 0 && start(new Intent(this, TabbedRestaurantActivity.class).putExtra("Init", restaurantInit(id)));
            case "gold":
                return bare && start(new Intent(this, GoldPlanActivity.class).putExtra(GoldPlanActivity.CITY_ID, LocationKit.getCityId()));
            case "crystal":
                return id > 0 && start(new Intent(this, CrystalV4Activity.class).putExtra(CrystalV4Activity.TAB_ID, id));
            case "search":
                return bare && start(new Intent(this, SearchRestaurantListActivity.class)
                        .putExtra(SearchConstants.HEADER_KEY, getString(R.string.home_search_header))
                        .putExtra(SearchConstants.QUERY_KEY, link.getQueryParameter("q")));
            case "login":
                return bare && start(new Intent(this, ZomatoActivity.class));
            case "bookmarks":
                return bare && start(new Intent(this, NitroBookmarksActivity.class));
            case "profile":
                return bare && openProfile(link);
            case "zomaland":
                return bare && start(new Intent(this, ZomalandActivity.class));
            case "brand":
                return id > 0 && start(new Intent(this, BrandPageActivity.class).putExtra(BrandPageActivity.KEY_BRAND_ID, id));
            case "ordersearch":
                return bare && start(new Intent(this, OrderSearchActivity.class));
            case "addresses":
                return bare && start(LocationSelectionActivity.newIntent(this, new Bundle()));
            default:
                return false;
        }
    }

    private boolean start(Intent intent) {
        startActivity(intent);
        return true;
    }

    /** The running Home is brought forward rather than another stacked on it. */
    private Intent home(Uri link) {
        return new Intent(this, HomeActivity.class).setData(link).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    }

    /** A positive id, or 0 for a segment that is none. */
    private static int idOf(String segment) {
        try {
            return Math.max(Integer.parseInt(segment), 0);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Bundle restaurantInit(int resId) {
        Bundle init = new Bundle();
        init.putString("Source", "deeplink");
        init.putInt("res_id", resId);
        return init;
    }

    /**
     * The profile edit screen shows the user's profile, fetched first when none is stored; the
     * router has closed by then, so the screen starts from the application. No profile: Home.
     */
    private boolean openProfile(final Uri link) {
        final Context app = getApplicationContext();
        ProfileRepository.INSTANCE.fetchUserProfile(profile -> {
            Intent intent = profile == null ? home(link) : ProfileEditActivity.newIntent(app, profile);
            app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return Unit.INSTANCE;
        });
        return true;
    }
}
